/*
 * Failure cases for fetching translations, with Other carrying the underlying API client error.
 */
package com.sdk.getidlib.internal
import com.sdk.obvizo.internal.APIClientError

internal sealed class GetTranslationsError {

    sealed class InvalidToken : GetTranslationsError()

    data class Other(val apiClientError: APIClientError) : GetTranslationsError()
}
