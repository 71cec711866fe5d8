/*
 * Carries the web logo URL, read from the "customLogoUrl" JSON key.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class WebSpecific(

    @SerializedName("customLogoUrl")
    val customLogo: String? = null
) {
    /**
     * Prints the field under its Kotlin name, not the JSON key.
     */
    override fun toString(): String =
        "WebSpecific(customLogo=$customLogo)"
}
