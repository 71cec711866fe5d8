/*
 * Halves a color's own alpha when it is disabled, for example 0.8 becomes 0.4.
 */
package com.valvonix.uikit.design_system.color

import androidx.compose.ui.graphics.Color

internal fun Color.transformForEnabled(enabled: Boolean): Color {
    val alpha = if (enabled) alpha else alpha / 2
    return copy(alpha = alpha)
}
