/*
 * Maps snake_case keys of a token refresh reply to camelCase properties; only accessToken is
 * non-nullable, and every other field may be null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("two_factor") val twoFactor: String?,
    @SerializedName("webview_tokens") val webViewTokens: WebViewTokenResponse?,
    @SerializedName("id_token") val idToken: String?
)
