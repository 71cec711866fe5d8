/*
 * Carries a scope and refresh token, serialized by Gson under snake_case keys.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class SignUpTokens(
    @SerializedName("scope") val scope: String,
    @SerializedName("refresh_token") val refreshToken: String
)
