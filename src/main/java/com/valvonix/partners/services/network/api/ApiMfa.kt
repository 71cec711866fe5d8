/*
 * Declares multi-factor calls. One checks auth with an explicit bearer, two start TOTP or phone
 * verification, and two post to a URL path the caller supplies at run time.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.CheckMfaAuthRequest
import com.valvonix.partners.services.network.request.GenerateTotpSecretRequest
import com.valvonix.partners.services.network.response.CheckMfaAuthResponse
import com.valvonix.partners.services.network.response.GenerateTotpSecretResponse
import com.valvonix.partners.services.network.response.MfaDataResponse
import com.valvonix.partners.services.network.response.PhoneVerificationBeginResponse
import com.valvonix.partners.services.network.response.TotpBeginResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiMfa {

    /**
     * Authorization is taken as a parameter, so the caller must pass the complete header value for
     * this request.
     */
    @POST("v1/auth/token")
    @Headers("api_url: api_auth")
    fun checkMfaAuth(
        @Header("Authorization") bearer: String,
        @Body data: CheckMfaAuthRequest
    ): Flow<CheckMfaAuthResponse>

    @POST("v1/mfa/totp/begin")
    @Headers("api_url: api_mfa")
    fun totpBegin(): Flow<TotpBeginResponse>

    @POST("v1/identify/phone_orders/verification_intent")
    @Headers("api_url: api_mfa")
    fun phoneVerificationBegin(): Flow<PhoneVerificationBeginResponse>

    /**
     * encoded = true keeps slashes in path as written, so it may span several segments. A null
     * code or authHeader is left out of the request. The String body is serialized by whichever
     * converter Retrofit has registered for String.
     */
    @POST("{path}")
    @Headers("api_url: api_mfa")
    fun executeMfa(
        @Path("path", encoded = true) path: String,
        @Query("code") code: String?,
        @Body body: String,
        @Header("Authorization") authHeader: String?
    ): Flow<MfaDataResponse>

    @POST("{path}")
    @Headers("api_url: api_mfa")
    fun generateSecret(
        @Path("path", encoded = true) path: String,
        @Body body: GenerateTotpSecretRequest
    ): Flow<GenerateTotpSecretResponse>
}
