/*
 * Loads numbered article pages for one category from the API and maps each response to Article.
 * Pages start at 1, and any exception becomes LoadResult.Error instead of being thrown.
 */
package com.valvonix.partners.front_page.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.valvonix.partners.domain.language.entity.Languages
import com.valvonix.partners.front_page.entity.Article
import com.valvonix.partners.front_page.mapper.toModel
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.network.api.ApiFrontPage

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class NewsPagingSource(
    private val api: ApiFrontPage,
    private val category: Long
) : PagingSource<Int, Article>() {

    private val appDataStoreInteractor = AppDataStoreInteractor()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> = try {
        val page = params.key ?: 1
        // This suspends until a non-null language is stored, then uses only that first value.
        val language = appDataStoreInteractor.getLanguageFlow().filterNotNull().first()
        val list = api.getArticles(category.toString(), Languages.transformLocalToOffice(language), page)
            .map { it.toModel() }
        // An empty page ends paging, and page 1 has no previous key. For page 3, prevKey is 2 and
        // nextKey is 4.
        LoadResult.Page(
            data = list,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (list.isEmpty()) null else page + 1
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, Article>): Int? {
        // Refresh restarts at the page closest to the anchor. Its prevKey plus one, or else its
        // nextKey minus one, both give that page's own number. Without an anchor the result is
        // null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
