package com.valvonix.partners.front_page.mapper

import com.valvonix.partners.domain.interactor.DateTimeInteractor
import com.valvonix.partners.front_page.entity.Article
import com.valvonix.partners.services.network.response.ArticleResponse
import java.util.Date

/**
 * Missing fields become empty values. A missing date falls back to the current time, but
 * dateOnScreen stays empty. The title drops entities and tags, so "<b>A&amp;B</b>" becomes "AB".
 */
fun ArticleResponse.toModel(): Article {
    return Article(
        id = this.id,
        date = this.date ?: Date(),
        formattedDate = this.date?.let { with(DateTimeInteractor) { it.toStringForUiFull() } }
            ?: "",
        title = this.title
            ?.rendered
            ?.replace(Regex("&[^;]+;"), "")
            ?.replace(Regex("<[^>]+>"), "") ?: "",
        content = (this.content?.rendered ?: "").trim(),

        excerpt = (this.excerpt?.rendered ?: "").trim(),
        url = this.link ?: "",
        categories = this.categories ?: listOf(),
        imageUrl = this.featuredImage,
        tags = this.tags ?: listOf(),
        ogImage = this.yoastHeadJson?.ogImage
    )
}
