/*
 * Holds a person's name, email and phone number; Gson serializes the name and phone fields under
 * snake_case keys.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    val email: String,
    @SerializedName("phone_number") val phoneNumber: String
)
