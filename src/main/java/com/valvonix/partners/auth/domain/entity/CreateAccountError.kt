/*
 * Closed set of account-creation failures, each exposing its message through ErrorBase for
 * exhaustive when handling.
 */
package com.valvonix.partners.auth.domain.entity

import com.valvonix.partners.domain.model.ErrorBase

sealed class CreateAccountError(override val message: String) : ErrorBase {

    class EmailDomainIsQuoted(message: String) : CreateAccountError(message)

    class EmailOccupied(message: String) : CreateAccountError(message)

    class PhoneOccupied(message: String) : CreateAccountError(message)

    class Other(message: String) : CreateAccountError(message)

    /**
     * Keeps the Throwable in error; its message is always "Unknown error".
     */
    class Unknown(val error: Throwable) : CreateAccountError("Unknown error")
}
