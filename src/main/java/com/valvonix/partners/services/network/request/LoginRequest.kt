/*
 * Builds a password login body: only username and password must be passed, while grant_type,
 * platform and scope take fixed defaults.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

/**
 * The property named webview is written under the scope key.
 */
data class LoginRequest (
    @SerializedName ("username")
    val username: String,

    @SerializedName ("password")
    val password: String,

    @SerializedName ("grant_type")
    val grantType: String = "password",

    @SerializedName ("platform")
    val platform: String = "android",

    @SerializedName ("scope")
    val webview: String = "webview openid",
)
