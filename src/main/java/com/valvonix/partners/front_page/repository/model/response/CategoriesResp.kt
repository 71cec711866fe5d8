/*
 * Holds the category section of a front page response as Gson reads it. The news and blog sections
 * share the News shape, and promo has its own Promo type with the same fields. Every field is
 * nullable, so a key missing from the JSON leaves its field null.
 */
package com.valvonix.partners.front_page.repository.model.response

import com.valvonix.domain.front_page.repository.model.response.TabResp
import com.google.gson.annotations.SerializedName

data class CategoriesResp(
    @SerializedName("news")
    val news: News?,
    @SerializedName("blog")
    val blog: News?,
    @SerializedName("promo")
    val promo: Promo?,
) {
    data class News(
        @SerializedName("home")
        val home: Home?,
        @SerializedName("tabs")
        val tabs: List<TabResp>?,
    ) {
        data class Home(
            @SerializedName("id")
            val id: Long?,
            @SerializedName("name")
            val name: String?,
        )
    }

    /**
     * Promo repeats the fields of News one for one, so a change to one shape does not carry over
     * to the other.
     */
    data class Promo(
        @SerializedName("home")
        val home: Home?,
        @SerializedName("tabs")
        val tabs: List<TabResp>?,
    ) {
        data class Home(
            @SerializedName("id")
            val id: Long?,
            @SerializedName("name")
            val name: String?,
        )
    }
}
