/*
 * Composable article screen that gets a view model for one article id and type, observes its UI
 * state and renders a web view whose parameters are built from that state.
 */
package com.valvonix.partners.articles.presentation.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.presentation.webview.WebViewScreen

@Composable
fun ArticleDetailScreen(articleId: Long, articleType: ArticleType) {
    // The factory carries the id and type into the view model's construction, which a plain
    // viewModel() call cannot supply.
    val factory = ArticleDetailScreenVM.Factory(articleId, articleType)
    val vm = viewModel<ArticleDetailScreenVM>(factory = factory)
    // Each new state recomposes this function and rebuilds the parameters. While article is null,
    // the subtitle is an empty string.
    val uiState by vm.uiState.collectAsState()

    WebViewScreen(
        WebViewParams.Articles(
            articleId = articleId,
            articleType = articleType,
            subtitle = uiState.article?.formattedDate ?: "",
            onClickShare = uiState.onClickShare,
        )
    )
}
