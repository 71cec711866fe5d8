/*
 * Wraps the single string key read from each banner_places element.
 */
package com.valvonix.partners.services.network.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class BannersResponsePlace(
    val key: String,
)
