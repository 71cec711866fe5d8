package com.sdk.getidlib.utils.signature

/**
 * A point of a drawn stroke with the time it was drawn, the unit the Bezier curves are built from.
 */
data class TimedPoint(var x: Float = 0f, var y: Float = 0f, var timestamp: Long = 0L)
