/*
 * Pairs the phone-confirmation data with its meta block in one reply.
 */
package com.valvonix.partners.services.network.response

data class PhoneConfirmInfoResponse(
    val data: PhoneConfirmInfoData,
    val meta: PhoneConfirmInfoMeta
)
