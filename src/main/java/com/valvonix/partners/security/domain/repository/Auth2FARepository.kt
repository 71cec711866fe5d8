/*
 * Wraps the three 2FA endpoints of ApiAuth2FA, using the api instance that the NetworkRepository
 * base builds for that interface. The status call suspends and hands back the raw Retrofit
 * Response, while enable and disable pass through the Flows the api returns.
 */
package com.valvonix.partners.security.domain.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiAuth2FA
import com.valvonix.partners.services.network.request.DisableTotpRequest
import com.valvonix.partners.services.network.request.EnableTotpRequest
import com.valvonix.partners.services.network.response.Status2FAResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class Auth2FARepository : NetworkRepository<ApiAuth2FA>(ApiAuth2FA::class.java) {

    /**
     * A Response return type means an HTTP error does not throw here, so callers must check
     * isSuccessful and the body themselves.
     */
    suspend fun status2FA(): Response<Status2FAResponse> {
        return api.status2FA()
    }

    fun disable2FA(totpDisableReq: DisableTotpRequest): Flow<Unit> {
        return api.disable2FA(totpDisableReq)
    }

    fun enable2FA(totpReq: EnableTotpRequest): Flow<Unit> {
        return api.enable2FA(totpReq)
    }
}
