/*
 * Represents a request's state: not started, in progress, a value, or a failure.
 */
package com.valvonix.partners.partnership.domain.repository

sealed class Result<out T> {
    object Start: Result<Nothing>()

    object Loading: Result<Nothing>()

    class Success<T>(val data: T): Result<T>()

    class Error(val error: Throwable) : Result<Nothing>()
}
