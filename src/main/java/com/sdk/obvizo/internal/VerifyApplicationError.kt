/*
 * Error outcomes for verifying an application: three fixed cases, or a wrapped API-client error.
 */
package com.sdk.obvizo.internal

internal sealed class VerifyApplicationError {
    sealed class ApplicationWithThisCustomerIdAlreadyExists : VerifyApplicationError()

    sealed class InvalidToken : VerifyApplicationError()

    sealed class BadFormat : VerifyApplicationError()

    data class Other(
            val apiClientError: APIClientError
    ) : VerifyApplicationError()
}
