/*
 * Sets an invalid token and a configuration that is not found apart from other API client
 * failures. Other wraps the underlying APIClientError.
 */
package com.sdk.obvizo.internal

sealed class GetConfigurationError {

    object InvalidToken : GetConfigurationError()
    object ConfigurationNotFound : GetConfigurationError()
    data class Other(val apiClientError: APIClientError) : GetConfigurationError()
}
