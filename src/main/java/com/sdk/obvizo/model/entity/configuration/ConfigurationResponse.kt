/*
 * Top-level configuration payload parsed from JSON. It nests flow steps, platform data, styles and
 * settings alongside the inherited response codes.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.base.BaseResponse

/**
 * dictionary, flow and platformSpecific are declared non-null, and every other property defaults
 * to null.
 */
data class ConfigurationResponse(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("dictionary")
        val dictionary: String,

        @SerializedName("flow")
        val flow: List<Flow>,

        @SerializedName("platformSpecific")
        val platformSpecific: PlatformSpecific,

        @SerializedName("styles")
        val styles: Styles? = null,

        @SerializedName("settings")
        val settings: ConfigurationSettings? = null
): BaseResponse()
