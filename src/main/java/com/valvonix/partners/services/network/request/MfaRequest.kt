/*
 * Pairs a URL with a JSON body held as a raw string; the body is optional.
 */
package com.valvonix.partners.services.network.request

data class MfaRequest(
    val url: String,
    val bodyJson: String = "",
)
