/*
 * Reasons an event send fails: bad format, invalid token, or a wrapped API client error.
 */
package com.sdk.obvizo.internal

internal sealed class SendEventError {
    abstract class BadFormat: SendEventError()
    abstract class InvalidToken: SendEventError()
    data class Other(
        val apiClientError: APIClientError
    ): SendEventError()
}
