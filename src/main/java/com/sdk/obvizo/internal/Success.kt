/*
 * The success case of Result; because its failure type is Nothing, it fits any Result.
 */
package com.sdk.obvizo.internal

internal data class Success<out Success> (val value: Success): Result<Success, Nothing>()
