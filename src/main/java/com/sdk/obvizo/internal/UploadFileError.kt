/*
 * Sealed error type for file uploads: two fixed cases, or a wrapped API-client error.
 */
package com.sdk.obvizo.internal

internal sealed class UploadFileError {
    sealed class InvalidToken : UploadFileError()

    sealed class BadFile : UploadFileError()

    data class Other(
            val apiClientError: APIClientError
    ) : UploadFileError()
}
