/*
 * Shows a paged list of articles for one ArticleType. ArticlesScreen gets a view model for that
 * type, reads its UI state and hands it to NewsContent inside a ScreenContainer with the bottom
 * nav bar visible. NewsContent draws a back-arrow nav bar, then shows either five stub items while
 * the first page refreshes or a LazyColumn filled by populateNewsList. Each row reads its article
 * by index and gets a click handler that passes the article id to the state's onClickArticle.
 */
package com.valvonix.partners.articles.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.valvonix.partners.articles.presentation.preview.articleStub
import com.valvonix.partners.articles.presentation.ui.pagingScene
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.front_page.entity.Article
import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ArticlesScreen(articleType: ArticleType) {
    // Keying by articleType.name gives each type its own view model in the same store, so opening
    // a different type does not reuse another type's state.
    val viewModel = viewModel<ArticlesScreenVM>(
        key = articleType.name,
        factory = ArticlesScreenVM.Factory(articleType)
    )
    // Reading .value here recomposes the screen whenever uiState emits a new state.
    val state = viewModel.uiState.collectAsState().value

    ScreenContainer(ScreenContainerState(
        bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = true),
        onBack = state.onClickBack,
    ) { NewsContent(uiState = state) })
}

@Composable
fun NewsContent(uiState: ArticlesScreenUiState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppThemeParam.colors.backgroundPrimary)
            .testTagAndId("AccountListColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NavBar(navBarIconState = NavBarIconState.Arrow {
            uiState.onClickBack()
        }, navBarTitleState = NavBarTitleState.Texts(uiState.title))
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            val listItems = uiState.newsPagingDataFlow.collectAsLazyPagingItems()
            val listState = rememberLazyListState()
            // Only the refresh state switches to placeholders, so loading more pages at the end
            // keeps the list on screen.
            val loading = listItems.loadState.refresh is LoadState.Loading
            if (loading) {
                // Placeholder items while the first page is loading
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    (1..5).forEach {
                        ArticleItem(item = articleStub)
                    }

                }
            } else LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                state = listState
            ) {
                // The LazyListScope is passed in so the helper can add items outside this lambda.
                populateNewsList(listItems, uiState, this)
            }
        }
    }
}

private fun populateNewsList(
    items: LazyPagingItems<Article>,
    state: ArticlesScreenUiState,
    scope: LazyListScope
) = scope.run {
    // One slot is created for each currently known item, and each slot receives its index.
    items(items.itemCount) {
        newsItemContent(items, state, this, it)
    }
    // Whatever pagingScene adds comes after all article rows.
    pagingScene(items)
}

@Composable
private fun newsItemContent(
    items: LazyPagingItems<Article>,
    state: ArticlesScreenUiState,
    scope: LazyItemScope,
    it: Int
) = scope.run {
    // Indexing LazyPagingItems tells Paging which item is being read, which can start loading the
    // next page; a null result draws nothing for that slot, and the copy replaces onClick with a
    // lambda bound to this article's id.
    items[it]?.let { article ->
        ArticleItem(item = article.copy(onClick = {
            state.onClickArticle.invoke(article.id)
        }))
    }
}
