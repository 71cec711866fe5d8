/*
 * Wraps a raw token string in a value type compared by its content.
 */
package com.sdk.obvizo.internal

data class Token(
    val rawValue: String
)
