/*
 * Serializable pair of a value string and an operator string; decoding fails if either is missing.
 */
package io.refiner.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class ScreenRule(
    val value: String,
    val operator: String,
)
