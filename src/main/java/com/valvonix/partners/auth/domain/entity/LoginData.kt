/*
 * Only accessToken and mfaRequired are required; every other value, including webViewTokens, may
 * be null.
 */
package com.valvonix.partners.auth.domain.entity

data class LoginData(
    val accessToken: String,
    val refreshToken: String?,
    val twoFactor: String?,
    val webViewTokens: Authorization?,
    val idToken: String?,
    val mfaRequired: Boolean,
    val mfaUrl: String?
)
