/*
 * Closed set of login failure results implementing ErrorBase. Every case except Unknown stores the
 * message, HTTP status and error body text it is given. A `when` over LoginError must therefore
 * cover all six subclasses.
 */
package com.valvonix.partners.auth.domain.entity

import com.valvonix.partners.domain.model.ErrorBase

sealed class LoginError(
    override val message: String,
    val httpStatus: Int,
    val errorBodyText: String
) : ErrorBase {
    class NeedReCaptcha(message: String, httpStatus: Int, errorBodyText: String) :
        LoginError(message, httpStatus, errorBodyText)

    class RecaptchaLowScore(message: String, httpStatus: Int, errorBodyText: String) :
        LoginError(message, httpStatus, errorBodyText)

    class WrongLoginData(message: String, httpStatus: Int, errorBodyText: String) :
        LoginError(message, httpStatus, errorBodyText)

    class PasswordCooldown(message: String, httpStatus: Int, errorBodyText: String) :
        LoginError(message, httpStatus, errorBodyText)

    class Other(message: String, httpStatus: Int, errorBodyText: String) :
        LoginError(message, httpStatus, errorBodyText)

    /**
     * Wraps a caught Throwable instead of a response. Its message is fixed, and -1 is outside the
     * range of real HTTP statuses.
     */
    class Unknown(val error: Throwable) : LoginError("Unknown error", -1, "")
}
