/*
 * State for the article preview block: the list starts as placeholder articles and loading starts
 * true, while both click callbacks have no default and must be supplied.
 */
package com.valvonix.partners.articles.presentation.preview

import com.valvonix.partners.front_page.entity.Article

data class ArticleUiState(
    val articleList: List<Article> = emptyState,
    val title: String = "",
    val isLoading: Boolean = true,
    val onClickAllArticle: () -> Unit,
    val onClickArticle: (id: Long) -> Unit,
)
