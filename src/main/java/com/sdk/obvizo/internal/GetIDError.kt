/*
 * Sealed root error type with a nested sealed FlowError branch.
 */
package com.sdk.obvizo.internal

sealed class GetIDError {
    sealed class FlowError : GetIDError()
}
