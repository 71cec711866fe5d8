/*
 * Holds three nullable Android setup strings that Gson reads from the integrationLang,
 * installation and initialization keys.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

class AndroidPlatformSpecific(
        @SerializedName("integrationLang")
        val integrationLang: String?,

        @SerializedName("installation")
        val installation: String?,

        @SerializedName("initialization")
        val initialization: String?
)
