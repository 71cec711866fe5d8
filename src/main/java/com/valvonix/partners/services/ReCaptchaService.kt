/*
 * Connects reCAPTCHA requests from the interactor to the Google reCAPTCHA SDK. On construction it
 * collects the request flow on an IO scope. Each request fetches a client, runs a custom action,
 * and wraps the outcome as a Success or Error. The result is then passed back through
 * setRecaptchaToken. Because collectLatest is used, a new request cancels work still in progress,
 * so only the latest request gets a result.
 */
package com.valvonix.partners.services

import android.app.Application
import com.valvonix.partners.recaptcha.domain.ReCaptchaResult
import com.valvonix.partners.recaptcha.domain.RecaptchaInteractor
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ReCaptchaService(private val application: Application) {

    private val recaptchaScope = CoroutineScope(Dispatchers.IO)

    internal val recaptchaInteractor = RecaptchaInteractor()

    init {
        recaptchaScope.launch {
            recaptchaInteractor
                .observeRecaptchaRequest()
                .collectLatest {
                    // Any exception from fetching the client or executing the action becomes an
                    // Error, with the exception kept as its cause.
                    val richResult = try {
                        val siteKey = "YOUR_RECAPTCHA_SITE_KEY"
                        val client = Recaptcha.fetchClient(application, siteKey)
                        val intermediateResult = client.execute(action = RecaptchaAction.custom("token"))
                        // A successful but empty token is also reported as an Error.
                        intermediateResult.fold(
                            onSuccess = { token ->
                                if (token.isNotEmpty()) ReCaptchaResult.Success(token)
                                else ReCaptchaResult.Error("Empty token")
                            },
                            onFailure = { error ->
                                ReCaptchaResult.Error("Error Recaptcha", error)
                            }
                        )
                    } catch (e: Throwable) {
                        ReCaptchaResult.Error("Error initialize Recaptcha", e)
                    }

                    // Every uncancelled request produces exactly one result, either success or
                    // error.
                    recaptchaInteractor.setRecaptchaToken(richResult)
                }
        }
    }
}
