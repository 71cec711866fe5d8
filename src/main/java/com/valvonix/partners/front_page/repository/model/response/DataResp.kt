/*
 * Carries the article lists of a front page response, one nullable list per section, keyed the
 * same as the category sections.
 */
package com.valvonix.partners.front_page.repository.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DataResp(
    @SerializedName("news")
    val news: List<Article>?,
    @SerializedName("blog")
    val blog: List<Article>?,
    @SerializedName("promo")
    val promo: List<Article>?,
) {
    /**
     * Gson reads date with the Date adapter of the Gson instance that parses it, so the accepted
     * format depends on that setup; categories holds numeric ids.
     */
    data class Article(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("date")
        val date: Date?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("featured_image")
        val featuredImage: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("categories")
        val categories: List<Long>?,
        @SerializedName("tags")
        val tags: List<String>?
    )
}
