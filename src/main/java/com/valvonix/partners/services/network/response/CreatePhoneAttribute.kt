/*
 * Holds the phone number, which Gson reads from the JSON key number.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class CreatePhoneAttribute(
    @SerializedName("number")
    val number: String
)
