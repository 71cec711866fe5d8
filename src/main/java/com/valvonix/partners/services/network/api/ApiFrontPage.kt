/*
 * Declares calls to a WordPress REST site: the front page, one post by id, and a paged list of
 * posts by category and language.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.front_page.repository.model.response.FrontPageResp
import com.valvonix.partners.services.network.response.ArticleResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiFrontPage {

    /**
     * Because lang defaults to null, the request goes out with no lang query parameter unless one
     * is given.
     */
    @GET("wp-json/ama-json/mobile-app-partner/frontpage/v1/")
    @Headers("api_url: api_affiliate_articles")
    fun getFrontPage(@Query("lang") lang: String? = null): Flow<FrontPageResp>

    @GET("wp-json/wp/v2/posts/{id}")
    @Headers("api_url: api_affiliate_articles")
    fun fetchArticle(@Path("id") id: Long): Flow<ArticleResponse>

    /**
     * This suspend call returns the body directly, so a non-2xx reply throws HttpException. page
     * defaults to 1, and categories is passed through as given.
     */
    @GET(value = "wp-json/wp/v2/posts")
    @Headers("api_url: api_affiliate_articles")
    suspend fun getArticles(
        @Query("categories") categories: String,
        @Query("lang") lang: String,
        @Query("page") page: Int = 1
    ): List<ArticleResponse>
}
