/*
 * Holds the optional Android, web and settings configuration sections parsed by Gson, each null
 * when absent.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class PlatformSpecific(
    @SerializedName("android")
    val android: AndroidPlatformSpecific? = null,

    @SerializedName("web")
    val web: WebSpecific? = null,

    @SerializedName("settings")
    val settings: Settings? = null
)
