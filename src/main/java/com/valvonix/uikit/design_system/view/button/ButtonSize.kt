/*
 * Holds the metrics for each button size: height, corner radius, text padding, icon size, loader
 * stroke width and text style. textStyle is a composable lambda, so a style is only resolved when
 * called during composition.
 */
package com.valvonix.uikit.design_system.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ButtonSize(
    val height: Dp,
    val borderRadius: Dp,
    val horizontalTextPadding: Dp,
    val iconSize: Dp,
    val loadingStrokeWidth: Dp,
    val textStyle: @Composable () -> TextStyle,
) {
    XL(56.dp, 16.dp, 24.dp, 24.dp, 2.dp, { ButtonSizeBodyStyle() }),
    L(48.dp, 12.dp, 20.dp, 20.dp, 2.dp, { ButtonSizeSubheadStyle() }),
    M(40.dp, 10.dp, 16.dp, 20.dp, 2.dp, { ButtonSizeSubheadStyle2() }),
    S(32.dp, 8.dp, 12.dp, 16.dp, 1.5.dp, { ButtonSizeCaption1Style() }),
}
