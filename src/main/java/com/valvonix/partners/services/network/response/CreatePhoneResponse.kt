/*
 * Top-level wrapper joining the phone data object with a PhoneConfirmInfoMeta block.
 */
package com.valvonix.partners.services.network.response

data class CreatePhoneResponse(
    val data: CreatePhoneData,
    val meta: PhoneConfirmInfoMeta
)
