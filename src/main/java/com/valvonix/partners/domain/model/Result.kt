/*
 * Models an outcome as Success with data, Error with an ErrorBase, or Empty with neither; Nothing
 * lets each case fit any Result type.
 */
package com.valvonix.partners.domain.model

sealed class Result<out T, out E : ErrorBase> {
    data class Success<out T>(val data: T) : Result<T, Nothing>()

    data class Error<out E : ErrorBase>(val error: E) : Result<Nothing, E>()

    data object Empty : Result<Nothing, Nothing>()
}
