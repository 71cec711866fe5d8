/*
 * Holds the sign-up tokens and user; the JSON key user fills the plural users property.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class SignUpDemoAccountResponseAttributes(
    @SerializedName("tokens") val tokens: SignUpTokens,
    @SerializedName("user") val users: SignUpUser
)
