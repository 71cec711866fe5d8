/*
 * Runs the two-factor steps of sign-in and settings, passing most calls through to repositories.
 * checkMfaAuth sends the stored access token to the MFA check and hands each result to afterAuth
 * as a UserSession together with the stored email. status2FA reads the TOTP status and records it
 * both in the user data store and in TwoFaInteractor. The enable, disable and secret-generation
 * methods return the repository flows unchanged.
 */
package com.valvonix.partners.security.domain.interactor

import com.valvonix.partners.auth.domain.repository.AccessTokenRepository
import com.valvonix.partners.auth.domain.repository.EmailRepository
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.domain.model.TwoFactor
import com.valvonix.partners.domain.model.UserSession
import com.valvonix.partners.mfa.domain.repository.MfaRepository
import com.valvonix.partners.security.domain.repository.Auth2FARepository
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.request.DisableTotpRequest
import com.valvonix.partners.services.network.request.EnableTotpRequest
import com.valvonix.partners.services.network.response.Status2FAAttributeName
import com.valvonix.partners.services.network.response.Status2FAValue
import com.valvonix.partners.two_fa.domain.entity.GenerateSecretData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class Auth2FAInteractor {

    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val twoFaInteractor = TwoFaInteractor()

    private val auth2FARepository = Auth2FARepository()
    private val mfaRepository = MfaRepository()
    private val accessTokenRepository = AccessTokenRepository
    private val userAuthorisedInteractor = UserAuthorisedInteractor
    private val emailRepository = EmailRepository

    fun checkMfaAuth(): Flow<Unit> {
        return mfaRepository
            .checkMfaAuth(
                accessToken = accessTokenRepository.dataFlow.value ?: "",
            )
            .map {
                // Runs once per emitted result; a missing refresh token or twoFactor becomes "",
                // while web view tokens and idToken stay nullable.
                userAuthorisedInteractor.afterAuth(
                    email = emailRepository.dataFlow.value ?: "",
                    userSession = UserSession(
                        accessToken = it.accessToken,
                        refreshToken = it.refreshToken ?: "",
                        twoFactor = it.twoFactor ?: "",
                        webViewAccessToken = it.webViewTokens?.accessToken,
                        webViewRefreshToken = it.webViewTokens?.refreshToken,
                        idToken = it.idToken
                    ),
                )

                Unit
            }
    }

    suspend fun status2FA(): Status2FAValue? {
        val response = auth2FARepository.status2FA()
        // Any code other than 200 returns null and leaves the stored session and TwoFaInteractor
        // untouched.
        if (response.code() != 200) {
            return null
        }
        // A null at any level of the body chain yields a null status.
        val status = response.body()
            ?.data
            ?.attributes
            ?.get(Status2FAAttributeName.TOTP)
            ?.status
        // Only ENABLED maps to TwoFactor.TOTP; DISABLED, any other value or null clears twoFactor
        // to "".
        val twoFactor = if (status == Status2FAValue.ENABLED) TwoFactor.TOTP.value else ""
        userDataStoreInteractor.changeUserSessionTwoFactor(twoFactor)
        // Null is passed on as well, so TwoFaInteractor also learns when the status could not be
        // read from the body.
        twoFaInteractor.setStatus2Fa(status)
        return status
    }

    fun disable2FA(totpDisableReq: DisableTotpRequest): Flow<Unit> {
        return auth2FARepository.disable2FA(totpDisableReq)
    }

    fun enable2FA(totpReq: EnableTotpRequest): Flow<Unit> {
        return auth2FARepository.enable2FA(totpReq)
    }

    fun generateTotpSecret(
        credentialsUrl: String,
        workflowId: String,
    ): Flow<GenerateSecretData> {
        return mfaRepository.executeSecret2faUrlRequest(
            url = credentialsUrl, workflowId = workflowId
        )
    }
}
