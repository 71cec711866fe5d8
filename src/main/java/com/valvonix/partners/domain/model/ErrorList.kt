/*
 * An exception carrying a list of Error entries plus optional payload and tag; httpCode is -1
 * unless one is given.
 */
package com.valvonix.partners.domain.model

data class ErrorList(
    val errors: List<Error>,
    val httpCode: Int = -1,
    val data: Any? = null,
    val tag: Any? = null
) : Exception() {

    /**
     * Wraps plain text as the detail of a single Error.
     */
    constructor(errorText: String) : this(listOf(Error(detail = errorText)))
}
