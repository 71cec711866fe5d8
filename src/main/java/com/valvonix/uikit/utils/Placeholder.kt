/*
 * Provides deprecated skeleton-loading modifiers. When visible is true, they draw a rounded
 * placeholder with a shimmer highlight over the content, using the accompanist placeholder
 * library. When visible is false, they return the modifier unchanged. The two overloads differ
 * only in whether the caller can choose the shape. Both fall back to the default background colour
 * when color is null.
 */
package com.valvonix.uikit.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

private val SkeletonBackground = Color(0xFFEAEAEA)
private val SkeletonShimmerColor = Color(0xFFFAFFFF)
private val skeletonElementRoundedCornerShape = RoundedCornerShape(4.dp)

/**
 * A new shimmer highlight is built on every call, so each visible placeholder gets its own
 * instance.
 */
@Deprecated("")
private fun getShimmerForPlaceholder() = PlaceholderHighlight.shimmer(highlightColor = SkeletonShimmerColor)

@Deprecated("Use extention function Modifier.placeholder() from com.valvonix.uikit.design_system.modifier.placeholder.kt")
fun Modifier.placeholder(
    visible: Boolean,
    shape: Shape = skeletonElementRoundedCornerShape,
    color: Color? = SkeletonBackground,
): Modifier {
  return if (visible) {
    // This call resolves to accompanist's placeholder and not to this overload, because neither
    // local overload takes a highlight parameter.
    placeholder(
      visible = true,
      color = color ?: SkeletonBackground,
      shape = shape,
      highlight = getShimmerForPlaceholder()
    )
  } else {
    // Returning the receiver unchanged means a hidden placeholder adds nothing to the modifier
    // chain.
    this
  }
}

@Deprecated("Use extention function Modifier.placeholder() from com.valvonix.uikit.design_system.modifier.placeholder.kt")
fun Modifier.placeholder(
  visible: Boolean,
  color: Color? = SkeletonBackground,
): Modifier {
  return if (visible) {
    placeholder(
      visible = true,
      color = color ?: SkeletonBackground,
      shape = skeletonElementRoundedCornerShape,
      highlight = getShimmerForPlaceholder(),
    )
  } else {
    this
  }
}
