/*
 * Declares Retrofit endpoints that fetch a user's identify documents by uid and post a customer
 * agreement on risks, which returns Flow<Unit>.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.VerifyAgreementRisksRequest
import com.valvonix.partners.services.network.response.DocumentsResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiVerificationDocument {

    /**
     * userUid fills the {user} path segment and is URL-encoded by Retrofit.
     */
    @Headers("api_url: api_auth")
    @GET("v1/identify/users/{user}/documents")
    fun getAllDocumentsOnConfirm(@Path("user") userUid: String): Flow<DocumentsResponse>

    @Headers("api_url: api_auth")
    @POST("v1/identify/customer_agreements")
    fun verifyAgreementRisks(@Body body: VerifyAgreementRisksRequest): Flow<Unit>
}
