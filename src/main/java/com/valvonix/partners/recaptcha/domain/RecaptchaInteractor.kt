package com.valvonix.partners.recaptcha.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.take

class RecaptchaInteractor {

    private val recaptchaRepository = RecaptchaRepository

    /**
     * Each collection asks for a token once it has subscribed and ends after the first result.
     * Results emitted before subscribing are not replayed.
     */
    val recaptchaToken: Flow<ReCaptchaResult>
        get() = recaptchaRepository.recaptchaToken.onSubscription { makeRequestRecaptcha() }.take(1)

    suspend fun makeRequestRecaptcha() =
        recaptchaRepository.makeRequestRecaptcha()

    fun observeRecaptchaRequest(): SharedFlow<Unit> =
        recaptchaRepository.observeRecaptchaRequest()

    suspend fun setRecaptchaToken(token: ReCaptchaResult) =
        recaptchaRepository.setRecaptchaToken(token)
}
