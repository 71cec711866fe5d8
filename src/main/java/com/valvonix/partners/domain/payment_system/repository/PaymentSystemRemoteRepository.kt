/*
 * Fetches payment instruments through the ApiUser client inherited from NetworkRepository.
 */
package com.valvonix.partners.domain.payment_system.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiUser
import com.google.gson.JsonObject
import retrofit2.Response

@StabilityInferred(parameters = 0)
object PaymentSystemRemoteRepository : NetworkRepository<ApiUser>(ApiUser::class.java) {

    suspend fun getPaymentInstruments(): Response<JsonObject> {
        // The raw Response is returned, so callers must check success and parse the JsonObject
        // body themselves.
        return api.paymentInstruments()
    }
}
