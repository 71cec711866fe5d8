/*
 * Gson response holding the list of offered locales, on top of whatever BaseResponse carries; the
 * list is null when the JSON has no locales key.
 */
package com.sdk.obvizo.model.entity.localization

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.base.BaseResponse

@Keep
internal class LocalesResponse(
    @SerializedName("locales")
    @Expose
    var locales: List<Locales>? = null
) : BaseResponse()
