/*
 * Sealed ErrorBase hierarchy: General keeps a given message, while Unknown builds its message from
 * a wrapped Throwable.
 */
package com.valvonix.partners.domain.model

sealed class GeneralError(override val message: String) : ErrorBase {

    data class General(override val message: String) : GeneralError(message)

    data class Unknown(val error: Throwable) : GeneralError("Unknown error: ${error.message}")
}
