/*
 * Holds the metrics for each chip size: corners, icon, gaps, inner and outer padding, item spacing
 * and text style. In each of the three sizes the padding next to an image is smaller than the
 * plain horizontal inner padding (12 vs 16, 8 vs 12, 6 vs 8), and the outer horizontal padding is
 * 16 dp.
 */
package com.valvonix.uikit.design_system.view.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ChipsSizeState(
    val borderRadius: Dp,
    val iconSize: Dp,
    val spaceBetweenIconAndText: Dp,
    val horizontalInnerPadding: Dp,
    val horizontalInnerPaddingWithImage: Dp,
    val verticalInnerPadding: Dp,
    val horizontalOuterPadding: Dp,
    val verticalOuterPadding: Dp,
    val spaceBetweenItem: Dp,
    val textStyle: @Composable () -> TextStyle,
) {
    L(12.dp, 20.dp, 4.dp, 16.dp, 12.dp, 10.dp, 16.dp, 8.dp, 8.dp, { SubheadTextStyle() }),
    M(10.dp, 16.dp, 4.dp, 12.dp, 8.dp, 6.dp, 16.dp, 6.dp, 6.dp, { FootnoteTextStyle() }),
    S(8.dp, 12.dp, 2.dp, 8.dp, 6.dp, 4.dp, 16.dp, 4.dp, 4.dp, { Caption2TextStyle() }),
}
