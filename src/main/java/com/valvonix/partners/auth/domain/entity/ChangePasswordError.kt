/*
 * Models password-change failures as a closed set; each case carries a message exposed through
 * ErrorBase, so callers can match exhaustively with when.
 */
package com.valvonix.partners.auth.domain.entity

import com.valvonix.partners.domain.model.ErrorBase

sealed class ChangePasswordError(override val message: String) : ErrorBase {

    class IncorrectCurrentPassword(message: String) : ChangePasswordError(message)

    class IncorrectPasswordOrConfirmPassword(message: String) : ChangePasswordError(message)

    class WeakPassword(message: String) : ChangePasswordError(message)

    class PasswordContainsWhitespaces(message: String) : ChangePasswordError(message)

    class SamePassword(message: String) : ChangePasswordError(message)

    class Other(message: String) : ChangePasswordError(message)

    /**
     * Wraps a Throwable under the fixed message "Unknown error"; its details remain in error.
     */
    class Unknown(val error: Throwable) : ChangePasswordError("Unknown error")
}
