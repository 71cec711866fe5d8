/*
 * Top-level code-send reply, pairing its data with phone-confirmation metadata.
 */
package com.valvonix.partners.services.network.response

data class SendConfirmationCodeResponse(
    val data: SendConfirmationCodeData,
    val meta: PhoneConfirmInfoMeta,
)
