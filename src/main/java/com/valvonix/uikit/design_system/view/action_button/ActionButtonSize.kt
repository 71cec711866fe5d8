/*
 * Holds every dimension ActionButton reads, as constructor defaults of a single-entry enum.
 */
package com.valvonix.uikit.design_system.view.action_button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ActionButtonSize(
    val height: Dp = 32.dp,
    val borderRadius: Dp = 15.dp,
    val horizontalPadding: Dp = 16.dp,
    val iconSize: Dp = 16.dp,
    val borderStrokeWidth: Dp = 0.5.dp,
    val paddingIconAndText: Dp = 4.dp
) {
    /**
     * Uses every default, e.g. a 32dp height.
     */
    DEFAULT
}
