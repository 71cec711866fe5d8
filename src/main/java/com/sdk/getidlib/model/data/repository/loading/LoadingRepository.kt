/*
 * Declares the single suspend call that posts the collected application and returns the raw
 * Retrofit response.
 */
package com.sdk.getidlib.model.data.repository.loading

import com.sdk.getidlib.model.entity.ea.VerifyDataResponse
import retrofit2.Response

/**
 * Sends the collected application.
 */
interface LoadingRepository {
    suspend fun sendEnvelopedApp(): Response<VerifyDataResponse>
}
