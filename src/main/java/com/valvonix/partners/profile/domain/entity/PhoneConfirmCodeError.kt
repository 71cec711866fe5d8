/*
 * Sealed failures for confirming a phone code. Unlike the email errors, each case also carries a
 * code string, and Unknown fills it with the throwable's simple class name.
 */
package com.valvonix.partners.profile.domain.entity

import com.valvonix.partners.domain.model.ErrorBase

sealed class PhoneConfirmCodeError(override val message: String, val code: String): ErrorBase {
    class Unknown(val error: Throwable) : PhoneConfirmCodeError("Unknown error: ${error.message}", error.javaClass.simpleName)
    class CodeExpired(message: String, code: String) : PhoneConfirmCodeError(message, code)
    class CodeMismatch(message: String, code: String): PhoneConfirmCodeError(message, code)
    class Other(message: String, code: String): PhoneConfirmCodeError(message, code)
}
