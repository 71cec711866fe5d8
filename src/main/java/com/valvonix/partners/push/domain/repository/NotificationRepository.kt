/*
 * Thin wrapper that forwards push subscription and unsubscription calls to the ApiNotification
 * instance held by NetworkRepository. Retrofit responses are returned as is, so callers must check
 * the status and body themselves.
 */
package com.valvonix.partners.push.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiNotification
import com.valvonix.partners.services.network.request.SubscriptionRequest
import com.valvonix.partners.services.network.response.SubscriptionResponse
import retrofit2.Response

@StabilityInferred(parameters = 0)
class NotificationRepository: NetworkRepository<ApiNotification>(ApiNotification::class.java) {

    suspend fun subscriptions(subscription: SubscriptionRequest): Response<SubscriptionResponse> {
        return api.subscriptions(subscription)
    }

    /**
     * The response body type is left open, so callers can only rely on status and headers.
     */
    suspend fun unsubscriptions(jwtToken: String, deviceId: String): Response<*> {
        return api.unsubscriptions(jwtToken, deviceId)
    }
}
