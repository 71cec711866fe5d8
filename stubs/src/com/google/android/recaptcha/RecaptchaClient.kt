// Stand-in for com.google.android.recaptcha:recaptcha (not served by Maven Central): the client and
// its token, "<action>." + lowercase hex(HMAC-SHA256(key = site key, message = action)), which the
// stub backend checks the same way.
package com.google.android.recaptcha

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

internal class HmacRecaptchaClient(private val siteKey: String) : RecaptchaClient {
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> = runCatching {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(siteKey.toByteArray(), "HmacSHA256"))
        action.action + "." + mac.doFinal(action.action.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
