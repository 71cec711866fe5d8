/*
 * Sealed error type whose only variant carries an HTTP status code.
 */
package com.sdk.obvizo.internal

sealed class APIClientError {
    data class HTTPError(val code: Int) : APIClientError()
}
