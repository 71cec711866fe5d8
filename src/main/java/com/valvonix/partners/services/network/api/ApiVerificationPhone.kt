/*
 * Declares Retrofit endpoints for phone verification: reading confirmation code info, creating a
 * phone order, requesting a code for an order and confirming it. The last two calls address the
 * order by phone_order_id in the path.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.CreatePhoneRequestAttribute
import com.valvonix.partners.services.network.request.PhoneConfirmCodeRequestAttribute
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.response.CreatePhoneResponse
import com.valvonix.partners.services.network.response.PhoneConfirmInfoResponse
import com.valvonix.partners.services.network.response.SendConfirmationCodeResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiVerificationPhone {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the relative paths beside it.
     */
    @Headers("api_url: api_auth")
    @GET("/v1/identify/phone_confirmation_code_info")
    fun getPhoneConfirmInfo(): Flow<PhoneConfirmInfoResponse>

    @Headers(
        "api_url: api_auth",
        "Content-Type: application/vnd.api+json"
    )
    @POST("v1/identify/phones/orders")
    fun phoneCreate(@Body phoneCreateRequest: Request<CreatePhoneRequestAttribute>): Flow<CreatePhoneResponse>

    @Headers(
        "api_url: api_auth",
        "Content-Type: application/vnd.api+json"
    )
    /**
     * orderId fills the path, the code travels in the JSON:API body, and the declared Content-Type
     * overrides the converter's media type.
     */
    @POST("v1/identify/phones/orders/{phone_order_id}/confirm")
    fun confirmCode(
        @Path("phone_order_id") orderId: String,
        @Body phoneConfirmCodeRequest: Request<PhoneConfirmCodeRequestAttribute>
    ): Flow<Unit>

    @Headers("api_url: api_auth")
    @POST("v1/identify/phones/orders/{phone_order_id}/send_confirmation_code")
    fun requestConfirmationCode(@Path("phone_order_id") orderId: String): Flow<SendConfirmationCodeResponse>
}
