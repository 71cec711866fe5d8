/*
 * Bot-check settings: an optional enabled flag and a key read from the siteKeyAndroid JSON field.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class BotLens(
        @SerializedName("enabled")
        val enabled: Boolean? = null,

        @SerializedName("siteKeyAndroid")
        val key: String? = null
)
