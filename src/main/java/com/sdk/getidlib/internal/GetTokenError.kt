/*
 * Sealed set of token-fetch failures: a rejected key, a duplicate customer ID, or a wrapped API
 * client error.
 */
package com.sdk.getidlib.internal
import com.sdk.obvizo.internal.APIClientError

internal sealed class GetTokenError {

    object InvalidKey: GetTokenError()

    object ApplicationWithThisCustomerIdAlreadyExists: GetTokenError()

    data class Other(val apiClientError: APIClientError): GetTokenError()
}
