/*
 * Declares the login token request as two overloads, with and without access_ttl. Each returns
 * Response, so a failed login arrives as a status code rather than an exception.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.LoginRequest
import com.valvonix.partners.services.network.response.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiLogin {

    /**
     * rc-token defaults to null, and Retrofit leaves out a null header, so the request can go out
     * without it; X-Rc-Api is always sent.
     */
    @POST("v1/auth/token")
    @Headers("api_url: api_login")
    suspend fun auth(
        @Header("rc-token") reCaptchaToken: String? = null,
        @Header("X-Rc-Api") rcApi: String,
        @Body data: LoginRequest,
        @Query("access_ttl") accessTtl: Int
    ): Response<LoginResponse>

    @POST("v1/auth/token")
    @Headers("api_url: api_login")
    suspend fun auth(
        @Header("rc-token") reCaptchaToken: String? = null,
        @Header("X-Rc-Api") rcApi: String,
        @Body data: LoginRequest
    ): Response<LoginResponse>
}
