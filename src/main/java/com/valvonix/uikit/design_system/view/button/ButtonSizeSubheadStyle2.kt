/*
 * Yields the same theme subhead typography as ButtonSizeSubheadStyle when called like a function
 * in composable code.
 */
package com.valvonix.uikit.design_system.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.valvonix.uikit.design_system.theme.AppThemeParam

internal object ButtonSizeSubheadStyle2 {

    @Composable
    operator fun invoke(): TextStyle {
        return AppThemeParam.typography.subhead
    }

}
