package com.sdk.obvizo.utils.signature

import com.google.gson.annotations.SerializedName

/**
 * A signature check from the configuration: the metric (for example "totalDistance") and the
 * minimum it must reach.
 */
data class SignatureCriterion(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: Double
)
