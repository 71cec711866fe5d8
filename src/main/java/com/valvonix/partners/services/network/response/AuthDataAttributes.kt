/*
 * Carries a profile's first and last name and confirmed email, each nullable, read from snake_case
 * JSON keys.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class AuthDataAttributes(
        @SerializedName("first_name") val firstName: String?,
        @SerializedName("last_name")  val lastName: String?,
        @SerializedName("confirmed_email") val confirmedEmail: String?)
