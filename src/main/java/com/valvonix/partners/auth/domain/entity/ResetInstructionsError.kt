/*
 * Closed set of reset-instructions failures that carry only a message. Unknown keeps the original
 * Throwable and uses a fixed message.
 */
package com.valvonix.partners.auth.domain.entity

import com.valvonix.partners.domain.model.ErrorBase

sealed class ResetInstructionsError(
    override val message: String,
) : ErrorBase {

    class IncorrectEmail(message: String) : ResetInstructionsError(message)

    class Other(message: String) : ResetInstructionsError(message)

    class Unknown(val error: Throwable) : ResetInstructionsError("Unknown error")
}
