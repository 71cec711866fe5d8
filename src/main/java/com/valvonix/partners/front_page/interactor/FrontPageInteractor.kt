/*
 * Turns front-page responses from the repository into UI article models and drives paging of full
 * article lists. getFrontData maps each fetched front page into HomeData, stores it in the
 * repository and then emits it. loadArticles watches that stored HomeData and emits nothing until
 * it holds a nonzero category id for the requested type.
 */
package com.valvonix.partners.front_page.interactor

import androidx.paging.PagingData
import com.valvonix.domain.front_page.util.ArticleUtil
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.domain.interactor.DateTimeInteractor
import com.valvonix.partners.domain.language.entity.Languages
import com.valvonix.partners.front_page.entity.Article
import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.partners.front_page.entity.HomeData
import com.valvonix.partners.front_page.mapper.toModel
import com.valvonix.partners.front_page.repository.FrontPageRepository
import com.valvonix.partners.front_page.repository.model.response.DataResp
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class FrontPageInteractor {

    internal val frontPageRepository: FrontPageRepository = FrontPageRepository()
    private val appDataStoreInteractor = AppDataStoreInteractor()
    private val configInteractor = ConfigInteractor()

    fun fetchArticle(articleId: Long): Flow<Article> = frontPageRepository.fetchArticle(articleId).map { it.toModel() }

    fun getFrontData(lang: String = Languages.map(appDataStoreInteractor.getLanguageOrDefault()).isoCode): Flow<HomeData> {
        return frontPageRepository.getFrontPage(lang).transform {
            // Only the first three news and blog items reach the home data; a missing data block
            // gives empty lists.
            val news = it.data?.news?.take(3)?.map { toModel(it) } ?: emptyList()
            val article = it.data?.blog?.take(3)?.map { toModel(it) } ?: emptyList()
            // 0 stands for a missing category id, which loadArticles filters out, so that list
            // never pages.
            val idNews = it.categories?.news?.home?.id ?: 0L
            val idBlog = it.categories?.blog?.home?.id ?: 0L

            HomeData(ArticleUtil.filterArticles(news), article, idNews, idBlog)
                .also { homeData ->
                    frontPageRepository.setHomeData(homeData)
                    emit(homeData)
                }
        }
    }

    fun getFrontDataFlow(): StateFlow<HomeData?> = frontPageRepository.getHomeDataFlow()

    fun loadArticles(articleType: ArticleType): Flow<PagingData<Article>> {
        return getFrontDataFlow()
            .map {
                when (articleType) {
                    ArticleType.NEWS -> it?.idAllNews ?: 0L
                    ArticleType.BLOG -> it?.idAllBlog ?: 0L
                }
            }
            .distinctUntilChanged()
            .filter { it != 0L }
            .flatMapLatest {
                frontPageRepository.initPaging(it).flow
            }
    }

    /**
     * A missing id becomes 0 and missing text fields become empty strings. A missing date becomes
     * the current time, while formattedDate stays empty, since it reads the response date.
     */
    fun toModel(news: DataResp.Article): Article = with(news) {
        Article(
            id = id ?: 0,
            title = title.orEmpty(),
            content = content.orEmpty(),
            excerpt = "",
            date = news.date ?: Date(),
            formattedDate = date?.let { with(DateTimeInteractor) { it.toStringForUi() } }.orEmpty(),
            url = url.orEmpty(),
            imageUrl = "${configInteractor.config.endPoint.articlesPartnerUrl}$featuredImage",
            categories = categories ?: emptyList(),
            tags = news.tags,
        )
    }
}
