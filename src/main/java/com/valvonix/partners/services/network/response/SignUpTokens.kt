/*
 * Holds the three token strings that Gson reads from snake_case JSON keys into camelCase
 * properties.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class SignUpTokens(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("id_token") val idToken: String
)
