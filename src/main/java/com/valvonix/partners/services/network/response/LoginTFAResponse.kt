/*
 * Gson model of a login reply that also reads an expires_in lifetime; unlike LoginResponse,
 * refreshToken is declared non-null here.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike LoginResponse, webViewTokens is typed as WebViewTokenResponse instead of
 * WebViewTokenData, so the two replies need separate mapping code.
 */
data class LoginTFAResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expires_in")
    val expiresInSeconds: Int,
    @SerializedName("two_factor")
    val twoFactor: String?,
    @SerializedName("webview_tokens")
    val webViewTokens: WebViewTokenResponse?,
    @SerializedName("id_token")
    val idToken: String?,
    @SerializedName("mfa_required")
    val mfaRequired: Boolean?,
    @SerializedName("mfa_url")
    val mfaUrl: String?
)
