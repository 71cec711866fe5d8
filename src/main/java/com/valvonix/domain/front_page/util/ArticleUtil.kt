/*
 * Cleans article content in place. It first rewrites each section shortcode as a bold HTML heading
 * built from its title, then deletes every remaining bracketed tag. The order matters: if the
 * removal ran first, it would also erase the section tags and their titles.
 */
package com.valvonix.domain.front_page.util

import com.valvonix.partners.front_page.entity.Article
import kotlin.text.MatchResult

object ArticleUtil {

    /**
     * Group 1 captures the title text between the encoded opening quote entity and the next
     * ampersand.
     */
    private val articleRegexToReplace = """\[vc_tta_section[\S\s]+?title=&#8221;([\S\s]+?)&[^]]+]""".toRegex()
    private val articleRegexToRemove = """\[[^]]+]""".toRegex()

    private fun boldTitleReplacement(result: MatchResult): CharSequence {
        return "<br><br><b>" + result.groups[1]?.value + "</b><br>"
    }

    private fun emptyMatchReplacement(result: MatchResult): CharSequence {
        return ""
    }

    fun filterArticle(article: Article): Article {
        article.content = article.content.replace(articleRegexToReplace, ::boldTitleReplacement)
        article.content = article.content.replace(articleRegexToRemove, ::emptyMatchReplacement)
        return article
    }

    fun filterArticles(articleList: List<Article>): List<Article> {
        // Mutates each article and returns the same list instance, not a copy.
        articleList.forEach { filterArticle(it) }
        return articleList
    }
}
