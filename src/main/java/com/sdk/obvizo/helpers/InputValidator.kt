/*
 * Pairs a string predicate with the message shown when it fails.
 */
package com.sdk.obvizo.helpers

data class InputValidator(
    val validator: ((String) -> Boolean),
    val errorMessage: String = "Invalid input"
)
