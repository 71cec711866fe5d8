/*
 * Declares Retrofit calls for the account wallet, the signed-in profile and two sign-up steps.
 * These methods are not suspend functions and return Flow, so Retrofit must have a call adapter
 * registered that produces a Flow of the body type. The value of each api_url header names the
 * backend group the request is tagged for.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.CreateAccountRequestAttribute
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.request.SignUpDemoAccountAttributes
import com.valvonix.partners.services.network.response.AccountWalletResponse
import com.valvonix.partners.services.network.response.AuthProfilesResponse
import com.valvonix.partners.services.network.response.CreateAccountResponse
import com.valvonix.partners.services.network.response.SignUpDemoAccountResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiAccount {
    @GET("v1/accounts/wallet")
    @Headers("api_url: api_auth")
    fun getAccountWallets(): Flow<AccountWalletResponse>

    @GET("v1/auth/me/profile")
    @Headers("api_url: api_create_account")
    fun authGetProfiles(): Flow<AuthProfilesResponse>

    /**
     * The body is the generic Request envelope, sent with the JSON:API media type. The demo
     * sign-up below posts to the completion endpoint in the same way.
     */
    @POST("v1/auth/sign_up/real")
    @Headers("api_url: api_create_account", "Content-Type: application/vnd.api+json")
    fun createAccountReal(@Body data: Request<CreateAccountRequestAttribute>): Flow<CreateAccountResponse>

    @POST("v1/auth/sign_up/complete")
    @Headers("api_url: api_create_account", "Content-Type: application/vnd.api+json")
    fun signUpDemoAccount(@Body data: Request<SignUpDemoAccountAttributes>): Flow<SignUpDemoAccountResponse>
}
