/*
 * Declares token refresh and client IP lookup. Refresh returns a plain Call, so callers can run it
 * with execute() outside of coroutines.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.RefreshTokenRequest
import com.valvonix.partners.services.network.response.RefreshTokenResponse
import com.valvonix.partners.services.network.response.UserIpAddress
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiAuthNew {

    @POST("v1/auth/token")
    @Headers("api_url: api_auth_new")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<RefreshTokenResponse>

    /**
     * Hits the same endpoint as the overload above, but also sends accessTtl as the access_ttl
     * query parameter.
     */
    @POST("v1/auth/token")
    @Headers("api_url: api_auth_new")
    fun refreshToken(
        @Body request: RefreshTokenRequest,
        @Query("access_ttl") accessTtl: Int
    ): Call<RefreshTokenResponse>

    @GET("v1/client_ip")
    @Headers("api_url: api_auth")
    fun getUserIpAddress(): Flow<UserIpAddress>
}
