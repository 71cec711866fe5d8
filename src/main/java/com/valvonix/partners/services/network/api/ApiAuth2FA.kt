/*
 * Declares two-factor calls: reading the status and turning TOTP on or off. Enabling is tagged
 * api_mfa, while status and disabling use api_auth_2fa.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.DisableTotpRequest
import com.valvonix.partners.services.network.request.EnableTotpRequest
import com.valvonix.partners.services.network.response.Status2FAResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiAuth2FA {

    /**
     * This is a suspend function returning Response, so non-2xx replies come back for the caller
     * to inspect instead of throwing.
     */
    @GET("v1/auth/2fa/status")
    @Headers("api_url: api_auth_2fa")
    suspend fun status2FA(): Response<Status2FAResponse>

    @POST("v1/mfa/totp/enable")
    @Headers("api_url: api_mfa")
    fun enable2FA(@Body totpReq: EnableTotpRequest): Flow<Unit>

    @POST("v1/auth/totp/disable")
    @Headers("api_url: api_auth_2fa")
    fun disable2FA(@Body totpDisableReq: DisableTotpRequest): Flow<Unit>
}
