/*
 * Error case of Result, holding a non-null reason, with Nothing as its success type.
 */
package com.sdk.obvizo.internal

internal data class Failure<T : Any>(val reason: T) : Result<Nothing, T>()
