/*
 * Drives the article list screen for one article type by building a single UI state: a paged
 * article stream, a title chosen from the type, and callbacks that push a detail screen or go back
 * through the coordinator. On creation it starts a one-off front data load if none is cached yet.
 * The nested factory passes the type into the constructor.
 */
package com.valvonix.partners.articles.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.partners.front_page.interactor.FrontPageInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ArticlesScreenVM(val articleType: ArticleType) : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val frontPageInteractor = FrontPageInteractor()
    private val resourceInteractor = ResourceInteractor()

    private val _uiState = MutableStateFlow(
        ArticlesScreenUiState(
            newsPagingDataFlow = frontPageInteractor.loadArticles(articleType).cachedIn(viewModelScope),
            title = getTitle(),
            onClickBack = ::onClickBack,
            onClickArticle = ::onClickArticle
        )
    )
    val uiState: StateFlow<ArticlesScreenUiState> = _uiState

    init {
        // Fetches front data only when the shared flow holds no value yet; the result is not kept
        // here, and firstOrNull collects just one emission.
        if (frontPageInteractor.getFrontDataFlow().value == null) {
            viewModelScope.launch(Dispatchers.IO) {
                frontPageInteractor.getFrontData().catch {
                    // load errors are ignored here
                }.firstOrNull()
            }
        }
    }

    private fun getTitle(): String = when(articleType) {
        ArticleType.BLOG -> resourceInteractor.getStringResource(R.string.blog)
        ArticleType.NEWS -> resourceInteractor.getStringResource(R.string.news)
    }

    internal fun onClickArticle(articleId: Long) {
        coordinatorInteractor.add(ComposeScreen.ArticleDetail(articleId, articleType))
    }

    internal fun onClickBack() {
        coordinatorInteractor.onBack()
    }

    class Factory(val articleType: ArticleType) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Rejects any view model class that this factory cannot produce.
            if (!modelClass.isAssignableFrom(ArticlesScreenVM::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return ArticlesScreenVM(articleType) as T
        }
    }
}
