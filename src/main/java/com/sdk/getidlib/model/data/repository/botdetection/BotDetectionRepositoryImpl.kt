/*
 * Wraps the reCAPTCHA client: initialization fetches it on an IO coroutine and stores it, and each
 * later check runs a custom action through it and returns the token string.
 */
package com.sdk.getidlib.model.data.repository.botdetection

import android.app.Application
import com.google.android.gms.common.api.ApiException
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BotDetectionRepositoryImpl(
    var context: Application
) : BotDetectionRepository {

    /**
     * Null until initialization succeeds, and stays null if it fails.
     */
    private var recaptchaClient: RecaptchaClient? = null

    /**
     * Returns at once while the client loads in the background, so a check made before loading
     * finishes yields an empty string.
     */
    override fun initializeBotDetectionClient(keyId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            Recaptcha.getClient(
                application = context,
                siteKey = keyId
            ).onSuccess { client ->
                recaptchaClient = client
            }
                .onFailure { exception ->
                    if (exception is ApiException) {
                        exception.statusCode
                    }
                }
        }
    }

    override suspend fun executeBotCheck(action: String): String {
        return recaptchaClient?.let {
            val recaptchaAction = RecaptchaAction.custom(action)
            // Each check waits at most 5000 ms.
            val result = it.execute(recaptchaAction, timeout = 5000L)
            // A failed result also becomes an empty string, so callers cannot tell a failure apart
            // from a missing client.
            if (result.isSuccess) {
                result.getOrThrow()
            } else {
                result.exceptionOrNull()?.let {
                    ""
                }
                ""
            }
        } ?: ""
    }

}
