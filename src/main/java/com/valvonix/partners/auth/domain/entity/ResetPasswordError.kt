/*
 * Closed set of password-reset failures, each holding only a message. Callers can branch
 * exhaustively over all seven cases with `when`.
 */
package com.valvonix.partners.auth.domain.entity

import com.valvonix.partners.domain.model.ErrorBase

sealed class ResetPasswordError(
    override val message: String,
) : ErrorBase {

    class PasswordContainsWhitespaces(message: String) : ResetPasswordError(message)

    class WeakPassword(message: String) : ResetPasswordError(message)

    class SamePassword(message: String) : ResetPasswordError(message)

    class IncorrectPasswordOrConfirmPassword(message: String) : ResetPasswordError(message)

    class InvalidToken(message: String) : ResetPasswordError(message)

    class Other(message: String) : ResetPasswordError(message)

    /**
     * This is the only case that keeps the caught Throwable, and its message is always the fixed
     * text.
     */
    class Unknown(val error: Throwable) : ResetPasswordError("Unknown error")
}
