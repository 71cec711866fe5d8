/*
 * Shows a preview of at most three articles of one type, news or blog, and turns taps into
 * navigation. On init the view model collects the front-page data flow. It skips null emissions,
 * picks the list for its articleType, keeps the first three and writes them into the state
 * together with a localized title, clearing the loading flag. The click callbacks are stored in
 * the initial state as bound references, so the UI calls back into this class, which pushes
 * screens onto the coordinator.
 */
package com.valvonix.partners.articles.presentation.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.partners.front_page.interactor.FrontPageInteractor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArticlesPreviewVM(
    private val articleType: ArticleType
) : ViewModel() {

    private val frontPageInteractor = FrontPageInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()

    /**
     * A custom factory is needed because the view model takes the article type as a constructor
     * argument.
     */
    class Factory(private val articleType: ArticleType) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // The factory builds only this view model; requesting any other class throws
            // IllegalArgumentException.
            if (!modelClass.isAssignableFrom(ArticlesPreviewVM::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }

            return ArticlesPreviewVM(articleType) as T
        }
    }

    /**
     * The callbacks are set only here; every later copy() keeps them, so each emitted state
     * carries the same handlers.
     */
    private val _uiState =
        MutableStateFlow(
            ArticleUiState(
                onClickAllArticle = ::onClickAllArticle,
                onClickArticle = ::onClickArticle
            )
        )
    val uiState: StateFlow<ArticleUiState> = _uiState

    init {
        viewModelScope.launch {
            frontPageInteractor.getFrontDataFlow()
                .filterNotNull()
                .catch { }
                .collect {
                    val newArticles = when (articleType) {
                        ArticleType.NEWS -> it.news
                        ArticleType.BLOG -> it.blog
                    }.take(3)
                    _uiState.update { uiState ->
                        uiState.copy(
                            articleList = newArticles,
                            title = when (articleType) {
                                ArticleType.NEWS -> R.string.news
                                ArticleType.BLOG -> R.string.blog
                            }.let(resourceInteractor::getStringResource),
                            isLoading = false
                        )
                    }
                }
        }
    }

    /**
     * Opens the full article list for the same type that this preview shows.
     */
    private fun onClickAllArticle() {
        coordinatorInteractor.add(ComposeScreen.Articles(articleType = articleType))
    }

    private fun onClickArticle(articleId: Long) {
        coordinatorInteractor.add(
            ComposeScreen.ArticleDetail(
                articleId = articleId,
                articleType = articleType
            )
        )
    }
}
