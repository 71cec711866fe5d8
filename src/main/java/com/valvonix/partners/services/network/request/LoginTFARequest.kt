/*
 * Builds a TOTP login body from the code alone; grant_type, client_id, platform and scope take
 * fixed defaults.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

/**
 * Its default scope is webview alone, without the openid that LoginRequest carries.
 */
data class LoginTFARequest (
    @SerializedName ("code")
    val code: String,

    @SerializedName ("grant_type")
    val grantType: String = "2fa_totp",

    @SerializedName ("client_id")
    val clientId: String = "android_app",

    @SerializedName ("platform")
    val platform: String = "android",

    @SerializedName ("scope")
    val webview: String = "webview",
 )
