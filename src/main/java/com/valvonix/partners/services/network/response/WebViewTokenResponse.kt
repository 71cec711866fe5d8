/*
 * Gson model reading access_token and refresh_token into two non-null strings, the same shape as
 * WebViewTokenData.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class WebViewTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
