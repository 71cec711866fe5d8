/*
 * Sealed set of failures for confirming an email code, so callers can match each case
 * exhaustively. Each case supplies the ErrorBase message, and Unknown builds it from the wrapped
 * throwable's message.
 */
package com.valvonix.partners.profile.domain.entity

import com.valvonix.partners.domain.model.ErrorBase

sealed class EmailConfirmCodeError(override val message: String): ErrorBase {
    data class OrderNotExist(override val message: String): EmailConfirmCodeError(message)
    data class Other(override val message: String): EmailConfirmCodeError(message)
    data class InvalidCode(override val message: String): EmailConfirmCodeError(message)
    data class Unknown(val error: Throwable) : EmailConfirmCodeError("Unknown error: ${error.message}")
}
