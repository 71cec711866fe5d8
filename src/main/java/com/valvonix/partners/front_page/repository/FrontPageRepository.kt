/*
 * Exposes the front-page network calls and builds a Pager of Article pages for one category,
 * loaded through NewsPagingSource. It also keeps the latest HomeData in a StateFlow for callers to
 * observe.
 */
package com.valvonix.partners.front_page.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.valvonix.partners.front_page.entity.Article
import com.valvonix.partners.front_page.entity.HomeData
import com.valvonix.partners.front_page.repository.model.response.FrontPageResp
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiFrontPage
import com.valvonix.partners.services.network.response.ArticleResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FrontPageRepository : NetworkRepository<ApiFrontPage>(ApiFrontPage::class.java) {
    fun fetchArticle(id: Long): Flow<ArticleResponse> = api.fetchArticle(id)
    fun getFrontPage(lang: String): Flow<FrontPageResp> {
        return api.getFrontPage(lang)
    }

    fun initPaging(
        category: Long
    ): Pager<Int, Article> {
        // The first load asks for 20 items and later loads ask for 15. A new page is fetched once
        // the user is within 5 items of the end. With placeholders off, the list holds only loaded
        // items. The factory makes a fresh source each time paging is invalidated.
        return Pager(
            config = PagingConfig(
                pageSize = 15,
                prefetchDistance = 5,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                NewsPagingSource(api, category)
            }
        )
    }

    /**
     * StateFlow keeps only the newest value, and it skips a HomeData that equals the current one.
     */
    suspend fun setHomeData(homeData: HomeData) {
        homeDataFlow.emit(homeData)
    }

    fun getHomeDataFlow(): StateFlow<HomeData?> = homeDataFlow

    companion object {
        /**
         * The flow lives in the companion, so every repository instance shares it. It stays null
         * until setHomeData is first called.
         */
        private val homeDataFlow: MutableStateFlow<HomeData?> = MutableStateFlow(null)
    }
}
