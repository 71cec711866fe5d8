/*
 * The result of a reCAPTCHA attempt: either a token, or an error message with an optional cause.
 */
package com.valvonix.partners.recaptcha.domain

sealed class ReCaptchaResult {
    data class Success constructor(val token: String) : ReCaptchaResult()
    data class Error constructor(val message: String, val cause: Throwable? = null) :
        ReCaptchaResult()
}
