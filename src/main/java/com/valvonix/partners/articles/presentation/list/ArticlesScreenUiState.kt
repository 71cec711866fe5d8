/*
 * Bundles what the article list screen renders: a paged article stream, a title, extra articles,
 * and back and article-tap callbacks.
 */
package com.valvonix.partners.articles.presentation.list

import androidx.paging.PagingData
import com.valvonix.partners.front_page.entity.Article
import kotlinx.coroutines.flow.Flow

data class ArticlesScreenUiState(
    val newsPagingDataFlow: Flow<PagingData<Article>>,
    val infoArticles: List<Article> = listOf(),
    val title: String = "",
    val onClickBack: () -> Unit,
    val onClickArticle: (Long) -> Unit
)
