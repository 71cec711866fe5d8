/*
 * Declares one GET that fetches the banner list, sent with the api_auth routing header.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.response.BannersResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Headers

interface ApiBanner {

    @GET("v1/usedator/banners")
    @Headers("api_url: api_auth")
    fun getBanners(): Flow<BannersResponse>
}
