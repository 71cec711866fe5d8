/*
 * Declares Retrofit endpoints for the user's name and profile, the office locale, payment
 * instruments and an identify record looked up by uid.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.response.IdentifyUserResponse
import com.valvonix.partners.services.network.response.UserNameResponse
import com.valvonix.partners.services.network.response.UserProfileResponse
import com.google.gson.JsonObject
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiUser {

    @Headers("api_url: api_auth")
    @GET("v1/user/name")
    fun getUserName(): Flow<UserNameResponse>

    @Headers("api_url: api_auth")
    @GET("v1/user/profile")
    fun getUserProfile(): Flow<UserProfileResponse>

    /**
     * The default is evaluated at each call from the device locale's language code, so an en_US
     * locale sends locale=en. A non-2xx status comes back in the Response instead of throwing.
     */
    @Headers("api_url: api_auth")
    @PATCH("v1/user/update_locale")
    suspend fun updateOfficeLocale(
        @Query("locale") lang: String = Locale.getDefault().language
    ): Response<Any>

    /**
     * The body stays a raw Gson JsonObject, so callers read its fields by name.
     */
    @Headers("api_url: api_auth")
    @GET("v1/identify/payment_instruments")
    suspend fun paymentInstruments(): Response<JsonObject>

    @Headers("api_url: api_auth")
    @GET("v1/identify/users/{userUid}")
    fun getIdentifyUser(
        @Path("userUid") userUid: String
    ): Flow<IdentifyUserResponse>
}
