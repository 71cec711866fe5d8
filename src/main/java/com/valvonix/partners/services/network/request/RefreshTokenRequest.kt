/*
 * Gson body for an OAuth refresh grant: callers pass only the token, since grant type and scope
 * default.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String = "refresh_token",
    @SerializedName("scope") val scope: String = "webview openid"
)
