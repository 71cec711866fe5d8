/*
 * Holds optional allow and exclude lists of ScreenRule; a list absent from decoded input defaults
 * to null.
 */
package io.refiner.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class ScreenRules(
    val allow: List<ScreenRule>? = null,
    val exclude: List<ScreenRule>? = null,
)
