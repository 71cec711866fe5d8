/*
 * Sizing presets for a select field; each constant sets only its height.
 */
package com.valvonix.uikit.design_system.view.select

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every other dimension uses the shared default.
 */
enum class SelectSize(
    val height: Dp,
    val leftIconSize: Dp = 20.dp,
    val rightIconSize: Dp = 16.dp,
    val borderRadius: Dp = 12.dp,
    val innerHorizontalPadding: Dp = 16.dp,
    val borderWidth: Dp = 0.5.dp,
) {
    XL(
        height = 56.dp,
    ),
    L(
        height = 48.dp,
    )
}
