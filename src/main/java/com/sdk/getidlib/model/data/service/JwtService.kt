package com.sdk.getidlib.model.data.service

import com.sdk.getidlib.model.data.network.common.AppEndpoint
import com.sdk.obvizo.model.entity.jwt.JwtResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The routes of the API-key client: exchanging the SDK key for a token.
 */
interface JwtService {
    @POST(AppEndpoint.TOKEN)
    suspend fun getToken(@Body body: Map<String, String?>): Response<JwtResponse>
}
