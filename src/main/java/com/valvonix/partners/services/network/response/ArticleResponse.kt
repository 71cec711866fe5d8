/*
 * Gson fills these classes from a post's JSON by their SerializedName keys, with nested JSON
 * objects going into the nested classes.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A WordPress post as wp-json/wp/v2/posts returns it; every field but the id may be absent.
 */
data class ArticleResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("date") val date: Date?,
    @SerializedName("title") val title: Rendered?,
    @SerializedName("content") val content: Rendered?,
    @SerializedName("excerpt") val excerpt: Rendered?,
    @SerializedName("link") val link: String?,
    @SerializedName("categories") val categories: List<Long>?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("featured_image") val featuredImage: String?,
    @SerializedName("yoast_head_json") val yoastHeadJson: YoastHeadJson?
) {
    /**
     * Holds the {"rendered": …} object that title, content and excerpt each arrive as.
     */
    data class Rendered(@SerializedName("rendered") val rendered: String?)

    /**
     * Only the og_image list is read from Yoast's head data.
     */
    data class YoastHeadJson(@SerializedName("og_image") val ogImage: List<OgImage>?)

    /**
     * Each og_image entry contributes just its url.
     */
    data class OgImage(@SerializedName("url") val url: String?)
}
