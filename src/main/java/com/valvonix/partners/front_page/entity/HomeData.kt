/*
 * Groups news and blog article lists with a Long id for each.
 */
package com.valvonix.partners.front_page.entity

data class HomeData(
    val news: List<Article>,
    val blog: List<Article>,
    val idAllNews: Long,
    val idAllBlog: Long
)
