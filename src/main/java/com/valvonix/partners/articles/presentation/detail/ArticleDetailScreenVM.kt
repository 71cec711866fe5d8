/*
 * Backs an article detail screen. On creation it loads one article by id and keeps it in a single
 * state flow, together with a title based on the article type and a loading flag. The click
 * handlers are also exposed through that state. Back and share are passed to the coordinator,
 * while an image tap only records the chosen URL in state. The nested factory supplies the id and
 * type that the constructor needs.
 */
package com.valvonix.partners.articles.presentation.detail

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.front_page.entity.Article
import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.partners.front_page.interactor.FrontPageInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArticleDetailScreenVM(
    val articleId: Long,
    val articleType: ArticleType,
) : ViewModel() {

    private val coordinatorInteractor: CoordinatorInteractor = CoordinatorInteractor()
    private val frontPageInteractor: FrontPageInteractor = FrontPageInteractor()
    private val resourceInteractor: ResourceInteractor = ResourceInteractor()
    /**
     * Handlers are set once here as references to this view model's methods, so the UI reaches
     * them through the state.
     */
    private val _uiState: MutableStateFlow<ArticleDetailScreenUiState> = MutableStateFlow(
        ArticleDetailScreenUiState(
            onClickBack = ::onClickBack,
            onClickToShowImage = ::onClickToShowImage,
            onClickShare = ::onClickShare
        )
    )
    val uiState: StateFlow<ArticleDetailScreenUiState> = _uiState

    init {
        viewModelScope.launch {
            // catch only sees errors from upstream of it, and collectLatest cancels work on an
            // older article when a newer one is emitted.
            frontPageInteractor.fetchArticle(articleId)
                .catch { _uiState.update { it.copy(isLoading = false) } } // loading ends on error
                .collectLatest { article ->
                    _uiState.update {
                        // Each emitted article replaces the previous one, and copy keeps the click
                        // callbacks and any showImage already set.
                        it.copy(
                            article = article,
                            title = title,
                            isLoading = false
                        )
                    }
                }
        }
    }

    /**
     * Computed on every read rather than stored, so each emitted article causes a fresh string
     * resource lookup.
     */
    private val title: String
        get() {
            val stringId = when (articleType) {
                ArticleType.NEWS -> R.string.news
                ArticleType.BLOG -> R.string.blog
            }
            return resourceInteractor.getStringResource(stringId)
        }

    private fun onClickBack() {
        coordinatorInteractor.onBack()
    }

    private fun onClickShare() {
        // Sharing does nothing until an article has loaded, because article stays null before
        // then.
        val article: Article = uiState.value.article ?: return

        // The intent carries only the article URL as plain text, and the coordinator dispatches
        // it.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, article.url)
            type = "text/plain"
        }

        coordinatorInteractor.doAction(IAction.Intent(sendIntent))
    }

    private fun onClickToShowImage(imageUrl: String) {
        // Only records the tapped URL; nothing here clears showImage afterwards.
        _uiState.update { it.copy(showImage = imageUrl) }
    }

    class Factory(
        val articleId: Long,
        val articleType: ArticleType,
    ) : ViewModelProvider.Factory {

        /**
         * A requested class that is ArticleDetailScreenVM or one of its supertypes gets a new
         * instance built with the stored id and type; any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ArticleDetailScreenVM::class.java)) {
                return ArticleDetailScreenVM(articleId, articleType) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
