/*
 * Declares Retrofit endpoints that post an email update order and an email order confirmation
 * code. Both wrap their attributes in the shared Request envelope and return Flow<Unit>.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.EmailConfirmCodeRequestAttribute
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.request.UpdateEmailOrderRequestAttribute
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiVerificationEmail {

    /**
     * Both calls declare Content-Type application/vnd.api+json, which overrides the body
     * converter's media type.
     */
    @Headers(
        "api_url: api_auth",
        "Content-Type: application/vnd.api+json"
    )
    @POST("v1/identify/emails/update")
    fun sendEmailConfirmation(
        @Body updateEmailOrderRequest: Request<UpdateEmailOrderRequestAttribute>
    ): Flow<Unit>

    @Headers(
        "api_url: api_auth",
        "Content-Type: application/vnd.api+json"
    )
    @POST("v1/identify/email_orders/confirm")
    fun sendConfirmCode(
        @Body emailConfirmCodeRequest: Request<EmailConfirmCodeRequestAttribute>
    ): Flow<Unit>
}
