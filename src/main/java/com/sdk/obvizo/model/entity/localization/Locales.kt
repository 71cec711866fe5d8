/*
 * Gson model of one locale entry, pairing a label and a locale code with a default flag; each
 * field stays null when the JSON omits it.
 */
package com.sdk.obvizo.model.entity.localization

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Locales(
    @SerializedName("label")
    @Expose
    var label: String? = null,

    @SerializedName("default")
    @Expose
    var default: Boolean? = null,

    @SerializedName("locale")
    @Expose
    var locale: String? = null,
)
