/*
 * Holds logo display settings, read from JSON keys isHidden and customLogoURL.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Unless overridden, the logo is hidden and customLogoUrl is null.
 */
data class Logo (
    @SerializedName("isHidden")
    val isHidden: Boolean = true,

    @SerializedName("customLogoURL")
    val customLogoUrl: String? = null
)
