/*
 * Holds a name and url, both required non-null strings.
 */
package com.valvonix.partners.services.network.response

data class Fallback(
    val name: String,
    val url: String,
)
