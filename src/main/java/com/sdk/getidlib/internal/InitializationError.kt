/*
 * Single error set for initialization, covering a rejected key or token, a bad URL, an unsupported
 * schema version, a missing configuration and a duplicate customer ID, with Other wrapping any
 * remaining API client error.
 */
package com.sdk.getidlib.internal
import com.sdk.obvizo.internal.APIClientError

internal sealed class InitializationError {

    object InvalidKey : InitializationError()

    object InvalidToken : InitializationError()

    object InvalidUrl : InitializationError()

    object UnsupportedSchemaVersion : InitializationError()

    object ConfigurationNotFound : InitializationError()

    object ApplicationWithThisCustomerIdAlreadyExists : InitializationError()

    data class Other(val apiClientError: APIClientError) : InitializationError()
}
