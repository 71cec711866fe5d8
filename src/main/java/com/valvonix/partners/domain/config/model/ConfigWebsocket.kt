/*
 * Wraps a single userdator string in a data class, which gives it value equality and copy().
 */
package com.valvonix.partners.domain.config.model

data class ConfigWebsocket(
    val userdator: String
)
