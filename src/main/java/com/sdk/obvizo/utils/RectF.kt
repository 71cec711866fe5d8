package com.sdk.obvizo.utils

/**
 * A rectangle of float edges whose size comes from edge differences.
 */
data class RectF(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun height(): Float = bottom - top
    fun width(): Float = right - left
}
