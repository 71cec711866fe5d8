/*
 * Describes one banner as parsed by Gson, mapping snake_case JSON keys such as title_color and
 * banner_places onto camelCase properties.
 */
package com.valvonix.partners.services.network.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Only imageUrl is declared nullable, and bannerPlaces holds one BannersResponsePlace per JSON
 * array element.
 */
@StabilityInferred(parameters = 0)
data class BannersResponseData(
    val title: String,
    val subtitle: String,
    val background: String,
    @SerializedName("title_color") val titleColor: String,
    val priority: Int,
    @SerializedName("mobile_image_url") val imageUrl: String?,
    @SerializedName("url_android") val urlAndroid: String,
    @SerializedName("banner_places") val bannerPlaces: List<BannersResponsePlace>,
)
