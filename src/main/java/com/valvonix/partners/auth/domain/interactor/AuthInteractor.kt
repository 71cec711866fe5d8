/*
 * Forwards token refresh to its own AuthRepository instance and returns the repository's nullable
 * response as it is, so a null result reaches the caller.
 */
package com.valvonix.partners.auth.domain.interactor

import com.valvonix.partners.auth.domain.repository.AuthRepository
import com.valvonix.partners.services.network.response.RefreshTokenResponse

class AuthInteractor {

    private val authRepository = AuthRepository()

    fun refreshToken(refreshToken: String): RefreshTokenResponse? = authRepository.refreshToken(refreshToken)
}
