/*
 * Settings block of the configuration response; its only field is a nullable Logo.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationSettings(
        @SerializedName("logo")
        val logo: Logo? = null
)
