/*
 * Fetches the allowed features filtered by phone number; when phoneNumber is null, Retrofit leaves
 * the filter parameter out of the URL.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.response.AllowedFeaturesResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ApiFeatureService {

    @GET("v1/usedator/features")
    @Headers("api_url: api_auth")
    fun getAllowedFeatures(@Query("filter[phone_number]") phoneNumber: String?): Flow<AllowedFeaturesResponse>
}
