/*
 * Holds first name, last name and phone number, written by Gson as first_name, last_name and
 * phone_number.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class SignUpProfile(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone_number")
    val phoneNumber: String
)
