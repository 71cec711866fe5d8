/*
 * Gson body linking a phone number, sent as number, to a user UID.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class CreatePhoneRequestAttribute(
    @SerializedName("user_uid")
    val userUid: String,
    @SerializedName("number")
    val phoneNumber: String
)
