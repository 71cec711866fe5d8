/*
 * Runs the login request and chooses between a second-factor step and a finished sign-in. On an
 * MFA response it stores the access token, email and MFA URL in shared repositories for the later
 * step and returns true. Otherwise it records the audit event, hands a UserSession to
 * UserAuthorisedInteractor and returns false. Errors are audited and passed back unchanged.
 */
package com.valvonix.partners.auth.domain.interactor

import com.valvonix.partners.auth.domain.entity.LoginError
import com.valvonix.partners.auth.domain.repository.AccessTokenRepository
import com.valvonix.partners.auth.domain.repository.EmailRepository
import com.valvonix.partners.auth.domain.repository.LoginRemoteRepository
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.domain.model.UserSession
import com.valvonix.partners.mfa.domain.repository.AuthMfaUrlRepository

class LoginInteractor {

    private val auditForAuthInteractor = AuditForAuthInteractor()
    private val userAuthInterceptor = UserAuthorisedInteractor
    private val loginRemoteRepository = LoginRemoteRepository()
    private val accessTokenRepository = AccessTokenRepository
    private val emailRepository = EmailRepository
    private val authMfaUrlRepository = AuthMfaUrlRepository

    suspend fun login(email: String, password: String, reCaptchaToken: String): Result<Boolean, LoginError> {
        // Empty from the remote call is returned as Empty, with no audit event and no stored data.
        when(val dataResponse = loginRemoteRepository.auth(email, password, reCaptchaToken)) {
            Result.Empty -> return Result.Empty
            is Result.Success -> {
                val loginData = dataResponse.data

                // The session is not started here; the stored token, email and URL are what the
                // MFA step works from.
                if (loginData.mfaRequired) {
                    accessTokenRepository.setData(loginData.accessToken)
                    emailRepository.setData(email)
                    authMfaUrlRepository.setData(loginData.mfaUrl)

                    return Result.Success(true)
                } else {
                    auditForAuthInteractor.loginOnAuth()

                    userAuthInterceptor.afterAuth(email, UserSession(
                        accessToken = loginData.accessToken,
                        refreshToken = loginData.refreshToken.orEmpty(),
                        twoFactor = loginData.twoFactor.orEmpty(),
                        webViewAccessToken = loginData.webViewTokens?.accessToken,
                        webViewRefreshToken = loginData.webViewTokens?.refreshToken,
                        idToken = loginData.idToken,
                    ))

                    // False tells the caller that no MFA step follows.
                    return Result.Success(false)
                }
            }
            is Result.Error -> {
                val error = dataResponse.error

                // The same error object is returned after auditing, so the caller sees the
                // repository's error.
                auditForAuthInteractor.loginOnAuthError(error.message, error.httpStatus.toString())

                return Result.Error(error)
            }
        }
    }
}
