/*
 * Pairs each spinner diameter with its stroke width, the stroke growing from 1.5dp at M to 4.2dp
 * at XXXL.
 */
package com.valvonix.uikit.design_system.view.spinner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class SpinnerSize(val size: Dp, val strokeWidth: Dp) {
    M(size = 16.dp, strokeWidth = 1.5.dp),
    L(size = 20.dp, strokeWidth = 2.dp),
    XL(size = 24.dp, strokeWidth = 2.5.dp),
    XXL(size = 36.dp, strokeWidth = 3.6.dp),
    XXXL(size = 40.dp, strokeWidth = 4.2.dp)
}
