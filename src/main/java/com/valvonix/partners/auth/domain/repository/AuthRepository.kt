/*
 * Exchanges a refresh token for a RefreshTokenResponse through ApiAuthNew, blocking until the call
 * finishes.
 */
package com.valvonix.partners.auth.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiAuthNew
import com.valvonix.partners.services.network.request.RefreshTokenRequest
import com.valvonix.partners.services.network.response.RefreshTokenResponse

@StabilityInferred(parameters = 0)
class AuthRepository : NetworkRepository<ApiAuthNew>(ApiAuthNew::class.java) {

    /**
     * execute() runs on the calling thread, so call this off the main thread; a missing response
     * body becomes null for the caller.
     */
    fun refreshToken(refreshToken: String): RefreshTokenResponse? = api.refreshToken(
        RefreshTokenRequest(
            refreshToken = refreshToken
        )
    ).execute()!!.body()
}
