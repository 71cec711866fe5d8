/*
 * Holds an article's display data and rewrites the links in its HTML content so they point at a
 * given base URL. Because content is a var, getContentWithBaseUrl always works on the latest
 * assigned value. The method treats the values from indexesOf as start offsets in the unmodified
 * content.
 */
package com.valvonix.partners.front_page.entity

import com.valvonix.partners.common.util.indexesOf
import com.valvonix.partners.services.network.response.ArticleResponse

import java.util.Date

data class Article(
    val id: Long,
    val title: String,
    var content: String,
    val excerpt: String,
    val date: Date,
    val formattedDate: String,
    val url: String,
    val imageUrl: String?,
    val categories: List<Long>,
    var isMonthlyAnalytics: Boolean = false,
    var idAll: String? = null,
    val tags: List<String>? = null,
    val isSkeleton: Boolean = false,
    val onClick: () -> Unit = {},
    val ogImage: List<ArticleResponse.OgImage>? = null
) {

    // Prefixes relative "/wp-content/" links with baseUrl, or swaps the site host for baseUrl.
    fun getContentWithBaseUrl(baseUrl: String = "https://api.prod.broker.example/v1/wp"): String {
        // The relative-link branch runs only when neither the site host nor baseUrl appears
        // anywhere in content.
        return if (content.indexesOf("https://www.broker.example").isEmpty() &&
            content.indexesOf(baseUrl).isEmpty()
        ) {
            val index = content.indexesOf("/wp-content/")
            val contentBuilder = StringBuilder(content)

            for (i in index.indices) {
                if (i == 0) {
                    contentBuilder.insert(index.get(i), baseUrl)
                    continue
                }

                // Each earlier insertion shifts later offsets right by baseUrl.length, so the i-th
                // offset moves by i times that length. For example, offsets 10 and 40 with a
                // 5-character baseUrl insert at 10 and then at 45.
                contentBuilder.insert(index.get(i) + (baseUrl.length * i), baseUrl)
            }

            contentBuilder.toString()
        } else {
            // Otherwise every occurrence of the site host is replaced, and no insertions are made.
            content.replace("https://www.broker.example", baseUrl)
        }
    }
}
