package io.refiner.shared.model

/**
 * One state of a request: loading, then either data or an error. empty marks the state before any
 * request.
 */
data class DataState<T>(
    val data: T? = null,
    val error: String? = null,
    val loading: Boolean = false,
    val empty: Boolean = false,
)
