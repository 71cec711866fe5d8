/*
 * Runs SDK start-up against an API client in a fixed order: URL check, schema version check, token
 * fetch, then configuration fetch for the flow. Each step returns early with an
 * InitializationError on failure, so later calls happen only after earlier ones succeed. The token
 * is passed on to the configuration request. On success the token and configuration are returned
 * together in Output.
 */
package com.sdk.obvizo.internal

import androidx.core.util.PatternsCompat
import com.sdk.obvizo.model.app.auth.AuthInterface
import com.sdk.obvizo.model.app.auth.Key
import com.sdk.getidlib.internal.GetTokenError
import com.sdk.getidlib.internal.InitializationAPIClient
import com.sdk.getidlib.internal.InitializationError

internal class SDKInitializer (
    val apiUrl: String,
    val auth: AuthInterface,
    val flowName: String,
    val locale: String?
) {

    class Output(
            val token: Token,
            val configuration: Configuration
        )

    suspend fun initializeSDK(
        apiClient: InitializationAPIClient,
        schemaVersion: String = "2.0.0"
    ): Result<Output, InitializationError> {

        /**
         * Rejects apiUrl unless the whole string matches the web URL pattern, and does so before
         * any network call.
         */
        if (!PatternsCompat.WEB_URL.matcher(apiUrl).matches()) {
            return Failure(InitializationError.InvalidUrl)
        }

        val supportedSchemaVersionsResult = apiClient.getSupportedSchemaVersions()
        /**
         * A failed version lookup is reported the same way as a missing version:
         * UnsupportedSchemaVersion.
         */
        when (supportedSchemaVersionsResult) {
            is Success -> {
                if (!supportedSchemaVersionsResult.value.contains(schemaVersion)) {
                    return Failure(InitializationError.UnsupportedSchemaVersion)
                }
            }

            is Failure<*> -> return Failure(InitializationError.UnsupportedSchemaVersion)
        }

        val tokenResult =  apiClient.getToken(
            (auth as Key).sdkKey,
            auth.customerId
        )

        val token = when (tokenResult) {
            is Success -> tokenResult.value
            is Failure<*> -> {
                // Only InvalidKey and a duplicate customer id keep their own error; every other
                // token failure becomes InvalidToken.
                when (tokenResult.reason) {
                    GetTokenError.InvalidKey -> return Failure(InitializationError.InvalidKey)
                    GetTokenError.ApplicationWithThisCustomerIdAlreadyExists -> return Failure(
                        InitializationError.ApplicationWithThisCustomerIdAlreadyExists
                    )
                    else -> return Failure(InitializationError.InvalidToken)
                }
            }
        }

        /**
         * Uses the token obtained above, and any failure becomes ConfigurationNotFound.
         */
        val configurationResult = apiClient.getConfiguration(flowName = flowName, token)

        val configuration = when (configurationResult) {
            is Success -> configurationResult.value
            is Failure<*> -> return Failure(InitializationError.ConfigurationNotFound)
        }

        return Success(
            value = Output(
                token = token,
                configuration = configuration
            )
        )

    }
}
