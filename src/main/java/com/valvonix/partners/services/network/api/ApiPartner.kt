/*
 * Declares Retrofit endpoints, each returned as a Flow, for creating a partner, loading the
 * partner and checking a client by wallet id or email.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.RegistrationPartnerRequest
import com.valvonix.partners.services.network.response.PartnerDataResponse
import com.valvonix.partners.services.network.response.SearchClientResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiPartner {

    /**
     * The declared Content-Type overrides the body converter's media type, so the body is sent as
     * application/vnd.api+json.
     */
    @Headers(
        "api_url: api_create_partner",
        "Content-Type: application/vnd.api+json"
    )
    @POST("v1/affiliate/partners")
    fun createPartner(
        @Body data: RegistrationPartnerRequest
    ): Flow<Any>

    @Headers("api_url: api_get_partner")
    @GET("v1/affiliate/mobile/partner")
    fun getPartner(): Flow<PartnerDataResponse>

    /**
     * Retrofit omits a null query value, so passing only walletId or only email sends just that
     * one parameter.
     */
    @Headers("api_url: api_get_partner")
    @GET("v1/affiliate/mobile/partner/client/check")
    fun searchClient(
        @Query("wallet_id") walletId: String?,
        @Query("email") email: String?
    ): Flow<SearchClientResponse>
}
