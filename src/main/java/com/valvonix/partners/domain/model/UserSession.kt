/*
 * Holds mutable session tokens: access, refresh and two-factor default to empty strings, while the
 * web-view and ID tokens default to null.
 */
package com.valvonix.partners.domain.model

data class UserSession(
    var accessToken: String = "",
    var refreshToken: String = "",
    var twoFactor: String = "",
    var webViewAccessToken: String? = null,
    var webViewRefreshToken: String? = null,
    var idToken: String? = null
)
