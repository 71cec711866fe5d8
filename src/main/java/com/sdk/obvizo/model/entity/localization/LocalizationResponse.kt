/*
 * Gson response carrying a map from translation key to text, the locales on offer, and the locale
 * code the map belongs to.
 */
package com.sdk.obvizo.model.entity.localization

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.base.BaseResponse

@Keep
class LocalizationResponse(
    @SerializedName("translations")
    @Expose
    var translations: Map<String, String>? = null,

    @SerializedName("locales")
    @Expose
    var locales: List<Locales>? = null,

    @SerializedName("locale")
    @Expose
    var locale: String? = null,
) : BaseResponse()
