/*
 * Declares Retrofit endpoints for partner change requests: sending a partner code, listing change
 * requests and cancelling a request.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.SendPartnerCodeRequest
import com.valvonix.partners.services.network.response.PartnerChangesResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiPartnership {

    @Headers("api_url: api_auth")
    @POST("v1/partners/create_change_request")
    fun sendPartnerCode(
        @Body createPartner: SendPartnerCodeRequest
    ): Flow<Unit>

    /**
     * This is a suspend function that returns the body type directly, so a non-2xx status is
     * thrown as an HttpException.
     */
    @Headers("api_url: api_auth")
    @GET("v1/partners/change_requests")
    suspend fun getPartnerChanges(): PartnerChangesResponse

    @Headers("api_url: api_auth")
    @POST("v1/partners/cancel_request")
    fun cancelRequest(): Flow<Any>
}
