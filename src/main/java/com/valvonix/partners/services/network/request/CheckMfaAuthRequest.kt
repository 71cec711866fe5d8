/*
 * Gson body for an MFA token request whose fields all default to fixed values; the webview
 * property is sent as the scope key.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class CheckMfaAuthRequest(
    @SerializedName("grant_type")
    val grantType: String = "urn:am:oauth:grant-type:mfa",
    @SerializedName("client_id")
    val clientId: String = "android_app",
    @SerializedName("platform")
    val platform: String = "android",
    @SerializedName("scope")
    val webview: String = "webview openid",
)
