/*
 * Wrapper that places the code-send attributes under an attributes key.
 */
package com.valvonix.partners.services.network.response

data class SendConfirmationCodeData(
    val attributes: SendConfirmationCodeAttribute,
)
