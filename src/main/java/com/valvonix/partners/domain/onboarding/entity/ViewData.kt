/*
 * Describes a highlighted element's geometry: its own offset, its parent's offset, integer width
 * and height, and four corner radii that default to 0.
 */
package com.valvonix.partners.domain.onboarding.entity

data class ViewData constructor(
    val offsetX: Float,
    val offsetY: Float,
    val offsetParentX: Float,
    val offsetParentY: Float,
    val sizeX: Int,
    val sizeY: Int,
    val topStartCornerRadius: Int = 0,
    val topEndCornerRadius: Int = 0,
    val bottomEndCornerRadius: Int = 0,
    val bottomStartCornerRadius: Int = 0
) {
    /**
     * Sets one radius on all four corners, so corners = 8 makes every radius 8; a positional
     * seven-argument call resolves here because Kotlin prefers the overload needing no defaults.
     */
    constructor(
        offsetX: Float,
        offsetY: Float,
        offsetParentX: Float,
        offsetParentY: Float,
        sizeX: Int,
        sizeY: Int,
        corners: Int
    ) : this(
        offsetX = offsetX,
        offsetY = offsetY,
        offsetParentX = offsetParentX,
        offsetParentY = offsetParentY,
        sizeX = sizeX,
        sizeY = sizeY,
        topStartCornerRadius = corners,
        topEndCornerRadius = corners,
        bottomEndCornerRadius = corners,
        bottomStartCornerRadius = corners
    )
}
