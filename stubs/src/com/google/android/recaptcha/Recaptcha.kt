// Stand-in for com.google.android.recaptcha:recaptcha (Google's reCAPTCHA Enterprise client, not
// served by Maven Central): only what ReCaptchaService and BotDetectionRepositoryImpl call.
// Tokens are made here instead of by Google, in a form the stub backend checks:
//   token = "<action>." + lowercase hex(HMAC-SHA256(key = site key, message = action)), both UTF-8.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.success(fetchClient(application, siteKey))

    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        HmacRecaptchaClient(siteKey)
}
