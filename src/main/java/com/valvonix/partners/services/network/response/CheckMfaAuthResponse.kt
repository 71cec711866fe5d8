/*
 * Holds the token set Gson parses from a response, mapping snake_case keys like access_token onto
 * camelCase properties.
 */
package com.valvonix.partners.services.network.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Only idToken and webViewTokens are declared nullable, so those two may be absent.
 */
@StabilityInferred(parameters = 1)
data class CheckMfaAuthResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("id_token") val idToken: String?,
    @SerializedName("expires_in") val expiresInSeconds: Int,
    @SerializedName("webview_tokens") val webViewTokens: WebViewTokenResponse?,
)
