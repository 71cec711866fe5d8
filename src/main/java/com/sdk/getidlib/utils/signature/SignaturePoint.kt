package com.sdk.getidlib.utils.signature

import com.google.gson.annotations.SerializedName

/**
 * One sampled point of a signature stroke: where it was and when (milliseconds).
 */
data class SignaturePoint(
    @SerializedName("x") val x: Float,
    @SerializedName("y") val y: Float,
    @SerializedName("time") val time: Long
)
