/*
 * Renders one article carousel for a given ArticleType: a title row wired to onClickAllArticle,
 * then a horizontal pager of news cards. A ViewModel keyed by the type supplies ArticleUiState
 * through a state flow. Each recomposition reads the latest state and passes its callbacks and
 * loading flag straight into the cards.
 */
package com.valvonix.partners.articles.presentation.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.uikit.design_system.view.news_card.NewsCard
import com.valvonix.uikit.design_system.view.news_card.NewsCardUiState
import com.valvonix.uikit.design_system.view.title.Title
import com.valvonix.uikit.design_system.view.title.state.TitleUiState

@Composable
fun ArticlesPreview(articleType: ArticleType) {
    // Keying by the type name gives each ArticleType its own ViewModel in the same store, so two
    // previews on one screen don't share state. The factory hands the type to the ViewModel.
    val viewModel: ArticlesPreviewVM = viewModel(
        key = articleType.name,
        factory = ArticlesPreviewVM.Factory(articleType),
    )
    // Reading the collected value here makes the composable recompose whenever the flow emits a
    // new state.
    val uiState = viewModel.uiState.collectAsState().value
    // The page count is fixed at 3 whatever the list size, matching the three placeholder
    // articles.
    val state = rememberPagerState(
        pageCount = { 3 },
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title(
            TitleUiState(
                title = uiState.title,
                onClick = uiState.onClickAllArticle,
            ),
        )

        Spacer(modifier = Modifier.height(4.dp))
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp,
        ) { page ->
            val article = uiState.articleList.getOrNull(page)

            // Pages past the end of the list get null from getOrNull and render nothing. For
            // example, a two-article list leaves page index 2 empty.
            if (article != null) {
                // The click lambda captures this page's article, so each card passes its own id to
                // onClickArticle.
                NewsCard(
                    NewsCardUiState(
                        imageUrl = article.imageUrl,
                        title = article.title,
                        subTitle = article.formattedDate,
                        testTagPart = "NewsArticleBlock",
                        isLoading = uiState.isLoading,
                        onCardClick = { uiState.onClickArticle(article.id) },
                    ),
                )
            }
        }
    }
}
