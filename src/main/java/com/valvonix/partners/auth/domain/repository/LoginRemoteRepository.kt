/*
 * Turns a username and password into a login result by calling the ApiLogin service from
 * NetworkRepository and mapping the Retrofit response to a Result of LoginData or LoginError. auth
 * makes the call and turns transport failures into errors, then hands the response to
 * mapLoginResponseToLoginResult. A non-null body becomes LoginData; otherwise the error body is
 * parsed as ErrorResp and matched against AuthError messages to choose a LoginError subtype.
 */
package com.valvonix.partners.auth.domain.repository

import com.valvonix.partners.auth.domain.entity.Authorization
import com.valvonix.partners.auth.domain.entity.LoginData
import com.valvonix.partners.auth.domain.entity.LoginError
import com.valvonix.partners.common.util.JsonUtils
import com.valvonix.partners.domain.model.AuthError
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiLogin
import com.valvonix.partners.services.network.request.LoginRequest
import com.valvonix.partners.services.network.response.ErrorResp
import com.valvonix.partners.services.network.response.LoginResponse
import retrofit2.Response
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class LoginRemoteRepository : NetworkRepository<ApiLogin>(ApiLogin::class.java) {
    /**
     * Success depends only on a non-null body; the status code is read only in the error branch.
     */
    private fun mapLoginResponseToLoginResult(response: Response<LoginResponse>): Result<LoginData, LoginError> {
        val body = response.body()
        if (body != null) {
            // A null mfaRequired becomes false, and webViewTokens becomes an Authorization only
            // when present, with its third argument null.
            val loginData = with(body) {
                LoginData(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    twoFactor = twoFactor,
                    webViewTokens = webViewTokens?.let {
                        Authorization(
                            accessToken = it.accessToken,
                            refreshToken = it.refreshToken,
                            null,
                        )
                    },
                    idToken = idToken,
                    mfaRequired = mfaRequired ?: false,
                    mfaUrl = mfaUrl,
                )
            }
            return Result.Success(loginData)
        } else {
            return try {
                // A missing error body ends up as an unknown error
                val _errorBody = requireNotNull(response.errorBody()?.string())
                // The parsed value may be null; every later read uses ?., so a null ErrorResp
                // matches no specific case and ends in Other with an empty message.
                val _errorResp = JsonUtils.fromJson(_errorBody, ErrorResp::class.java)
                val _errorType = _errorResp?.type?.lowercase()
                val _errorMessage = _errorResp?.error?.lowercase()
                val _errorDescription = _errorResp?.errorDescription?.lowercase()
                // Only the low-score checks compare lowercased values; the later cases compare raw
                // type and error, so they are case-sensitive.
                val hasLowScore = _errorMessage == AuthError.RECAPTCHA_LOW_SCORE.errorMessage.lowercase() ||
                        _errorType == AuthError.RECAPTCHA_LOW_SCORE.errorMessage.lowercase()
                // Matches low-score wording in the description, e.g. "Recaptcha score too low"
                // contains recaptcha, low and score.
                val descriptionHasLowScore =
                    (_errorDescription.orEmpty().contains("recaptcha") && _errorDescription.orEmpty().contains("low") && _errorDescription.orEmpty().contains("score")) ||
                            _errorDescription.orEmpty().contains("low-score") ||
                            _errorDescription.orEmpty().contains("low score")
                // Order matters: the low-score cases come first, so a 429 whose description
                // mentions a low score becomes RecaptchaLowScore, not NeedReCaptcha.
                when {
                    hasLowScore -> Result.Error(
                        LoginError.RecaptchaLowScore(
                            message = _errorResp?.errorDescription.orEmpty(),
                            httpStatus = response.code(),
                            errorBodyText = _errorBody
                        )
                    )

                    descriptionHasLowScore -> Result.Error(
                        LoginError.RecaptchaLowScore(
                            message = _errorResp?.errorDescription ?: "Low Recaptcha Score",
                            httpStatus = response.code(),
                            errorBodyText = _errorBody
                        )
                    )

                    // Needs both status 429 and an exact type match; the check makes _errorResp
                    // non-null, so errorDescription is read without ?.
                    response.code() == 429 && _errorResp?.type == AuthError.RECAPTCHA.errorMessage -> Result.Error(
                        LoginError.NeedReCaptcha(
                            message = _errorResp.errorDescription,
                            httpStatus = response.code(),
                            errorBodyText = _errorBody
                        )
                    )

                    response.code() == 400 && _errorResp?.error == AuthError.WRONG_LOGIN_DATA.errorMessage -> Result.Error(
                        LoginError.WrongLoginData(
                            message = _errorResp.errorDescription,
                            httpStatus = response.code(),
                            errorBodyText = _errorBody
                        )
                    )

                    // Matched on the error code alone, under any status.
                    _errorResp?.error == AuthError.PASSWORD_COOLDOWN.errorMessage -> Result.Error(
                        LoginError.PasswordCooldown(
                            message = _errorResp.errorDescription,
                            httpStatus = response.code(),
                            errorBodyText = _errorBody
                        )
                    )

                    else -> Result.Error(
                        LoginError.Other(
                            message = _errorResp?.errorDescription.orEmpty(),
                            httpStatus = response.code(),
                            errorBodyText = _errorBody
                        )
                    )
                }
            } catch (e: Throwable) {
                // Reached when the error body is missing, since requireNotNull throws, or when
                // reading or parsing it throws.
                Timber.e(e.stackTraceToString())
                return Result.Error(LoginError.Unknown(e))
            }
        }
    }

    /**
     * Never throws, except to pass on coroutine cancellation. Transport and mapping failures come back as LoginError.Unknown, and a null
     * reCaptchaToken is passed on as is.
     */
    suspend fun auth(
        username: String,
        password: String,
        reCaptchaToken: String?
    ): Result<LoginData, LoginError> {
        return try {
            val response = api.auth(
                reCaptchaToken,
                "v3",
                LoginRequest(
                    username = username,
                    password = password
                )
            )
            mapLoginResponseToLoginResult(response)
        } catch (e: CancellationException) {
            // Must come before the Throwable clause, or cancelling the caller's coroutine would be
            // turned into an Unknown result.
            throw e
        } catch (e: Throwable) {
            return Result.Error(LoginError.Unknown(e))
        }
    }
}
