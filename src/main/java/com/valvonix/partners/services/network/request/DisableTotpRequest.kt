/*
 * Request body carrying only a password, for disabling TOTP.
 */
package com.valvonix.partners.services.network.request

data class DisableTotpRequest(
    val password: String
)
