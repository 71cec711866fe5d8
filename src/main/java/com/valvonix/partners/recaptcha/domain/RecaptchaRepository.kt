/*
 * A process-wide singleton that carries reCAPTCHA requests and their results through two shared
 * flows, one in each direction.
 */
package com.valvonix.partners.recaptcha.domain

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object RecaptchaRepository {

    private val _requestRecaptcha = MutableSharedFlow<Unit>()

    /**
     * Neither flow replays or buffers values. emit suspends until every current subscriber has the
     * value, and with no subscribers the value is dropped.
     */
    private val _recaptchaToken = MutableSharedFlow<ReCaptchaResult>()
    val recaptchaToken: SharedFlow<ReCaptchaResult>
        get() = _recaptchaToken

    suspend fun makeRequestRecaptcha() {
        _requestRecaptcha.emit(Unit)
    }

    fun observeRecaptchaRequest(): SharedFlow<Unit> = _requestRecaptcha

    suspend fun setRecaptchaToken(token: ReCaptchaResult) {
        _recaptchaToken.emit(token)
    }
}
