/*
 * Fetches the fixed MOBILE_PARTNERS config as a Response, so callers check the status themselves;
 * the path has no version segment.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.response.ConfigResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface ApiConfig {

    @GET("usedator/config/MOBILE_PARTNERS")
    @Headers("api_url: config")
    suspend fun getMobileConfig(): Response<ConfigResponse>
}
