/*
 * Wraps the optional botLens settings, read from the "botLens" key.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("botLens")
    val botLens: BotLens? = null,
)
