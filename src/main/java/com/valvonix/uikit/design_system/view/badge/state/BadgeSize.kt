/*
 * Pairs each badge size with its fixed height in density-independent pixels.
 */
package com.valvonix.uikit.design_system.view.badge.state

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public enum class BadgeSize(val height: Dp) {
    M(32.dp),
    S(28.dp),
}
