/*
 * Gson model pairing the access_token and refresh_token values, both declared non-null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class WebViewTokenData(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
