/*
 * Gson model of the login reply, which maps snake_case keys to properties; only accessToken is
 * declared non-null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

/**
 * mfaRequired is a nullable Boolean, so callers must handle null as a case separate from false.
 */
data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("two_factor")
    val twoFactor: String?,
    @SerializedName("webview_tokens")
    val webViewTokens: WebViewTokenData?,
    @SerializedName("id_token")
    val idToken: String?,
    @SerializedName("mfa_required")
    val mfaRequired: Boolean?,
    @SerializedName("mfa_url")
    val mfaUrl: String?
)
