/*
 * Returns the theme's subhead text style when called as SubheadTextStyle() inside a composable.
 */
package com.valvonix.uikit.design_system.view.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.valvonix.uikit.design_system.theme.AppThemeParam

internal object SubheadTextStyle {
    @Composable
    operator fun invoke(): TextStyle = AppThemeParam.typography.subhead
}
