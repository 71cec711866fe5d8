/*
 * Adds a skeleton look to any element by wrapping Accompanist's placeholder with a fixed grey and
 * a shimmer highlight, and shares the two shapes used for text and for icons.
 */
package com.valvonix.uikit.design_system.modifier

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Default shape: text lines get rounded 4 dp corners.
 */
val placeholderShapeForText: Shape = RoundedCornerShape(4.dp)
val placeholderShapeForIcon: Shape = CircleShape

/**
 * A shimmering skeleton over the element while visible; otherwise the receiver unchanged.
 */
fun Modifier.placeholder(visible: Boolean, shape: Shape = placeholderShapeForText): Modifier =
    if (visible) {
        // visible is always true here, because the hidden case never adds the Accompanist
        // modifier.
        placeholder(
            visible = true,
            color = Color(0xFFEAEAEA),
            shape = shape,
            highlight = PlaceholderHighlight.shimmer(highlightColor = Color(0xFFFAFFFF)),
        )
    } else {
        this
    }
