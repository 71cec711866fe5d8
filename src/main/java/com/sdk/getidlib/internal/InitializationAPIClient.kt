/*
 * Suspending contract for the startup network calls, each returning a Result that pairs the
 * success data with a call-specific error type.
 */
package com.sdk.getidlib.internal
import com.sdk.obvizo.internal.Configuration
import com.sdk.obvizo.internal.GetConfigurationError
import com.sdk.obvizo.internal.Result
import com.sdk.obvizo.internal.Token

internal interface InitializationAPIClient {

    /**
     * customerId may be null, and the Token returned here is what getConfiguration requires.
     */
    suspend fun getToken(key: String, customerId: String?): Result<Token, GetTokenError>

    suspend fun getConfiguration(
        flowName: String,
        token: Token
    ): Result<Configuration, GetConfigurationError>

    suspend fun getSupportedSchemaVersions(): Result<List<String>, InitializationError>
}
