/*
 * Exposes the ApiAuthNew lookup of the client's IP address as a Flow.
 */
package com.valvonix.partners.auth.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiAuthNew
import com.valvonix.partners.services.network.response.UserIpAddress
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
class ClientIpRepository : NetworkRepository<ApiAuthNew>(ApiAuthNew::class.java) {
    /**
     * Returns the API's Flow unchanged; nothing here stores the result in ClientIpLocalRepository.
     */
    fun getUserIpAddress(): Flow<UserIpAddress> = api.getUserIpAddress()
}
