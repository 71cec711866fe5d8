/*
 * Returns the theme's footnote text style when called as FootnoteTextStyle() inside a composable.
 */
package com.valvonix.uikit.design_system.view.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.valvonix.uikit.design_system.theme.AppThemeParam

internal object FootnoteTextStyle {
    @Composable
    operator fun invoke(): TextStyle = AppThemeParam.typography.footnote
}
