/*
 * Holds a platform's name together with its options and endpoint settings as one immutable value.
 */
package com.valvonix.partners.domain.config.model

data class ConfigPlatform(
    val name: String,
    val options: ConfigOption,
    val configEndPoint: ConfigEndPoint
)
