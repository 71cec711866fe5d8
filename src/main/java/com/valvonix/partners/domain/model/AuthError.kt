/*
 * Lists authentication failure kinds, each carrying its own error text in errorMessage.
 */
package com.valvonix.partners.domain.model

enum class AuthError(val errorMessage: String) {
    WRONG_LOGIN_DATA("invalid_request"),
    PASSWORD_COOLDOWN("access_denied"),
    RECAPTCHA("RecaptchaFailed"),
    RECAPTCHA_LOW_SCORE("RecaptchaLowScore")
}
