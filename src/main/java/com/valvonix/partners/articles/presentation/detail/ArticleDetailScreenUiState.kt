/*
 * Immutable UI state for the article detail screen, holding the loaded article, a loading flag and
 * click callbacks.
 */
package com.valvonix.partners.articles.presentation.detail

import com.valvonix.partners.front_page.entity.Article

/**
 * The callbacks have no defaults, so every instance must supply them, and isLoading starts as
 * true.
 */
data class ArticleDetailScreenUiState(
    val article: Article? = null,
    val title: String = "",
    val showImage: String? = null,
    val isLoading: Boolean = true,
    val onClickBack: () -> Unit,
    val onClickToShowImage: (String) -> Unit,
    val onClickShare: () -> Unit,
)
