/*
 * Failure cases for sending a log message, with Other keeping the originating API client error.
 */
package com.sdk.getidlib.internal
import com.sdk.obvizo.internal.APIClientError

internal sealed class LogMessageError {

    sealed class InvalidToken : LogMessageError()

    data class Other(val apiClientError: APIClientError) : LogMessageError()
}
