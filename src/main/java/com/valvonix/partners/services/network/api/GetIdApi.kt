/*
 * Loads verification provider settings as a Flow; the type is spliced into the path, so "x"
 * requests v1/identify/x_verification_provider/settings.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.domain.getid.entity.GetIdResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface GetIdApi {

    @Headers("api_url: api_auth")
    @GET("v1/identify/{verificationType}_verification_provider/settings")
    fun getId(@Path("verificationType") verificationType: String): Flow<GetIdResponse>
}
