/*
 * Returns the theme's caption2 text style when called as Caption2TextStyle() inside a composable.
 */
package com.valvonix.uikit.design_system.view.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.valvonix.uikit.design_system.theme.AppThemeParam

internal object Caption2TextStyle {
    @Composable
    operator fun invoke(): TextStyle = AppThemeParam.typography.caption2
}
