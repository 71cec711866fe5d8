/*
 * Yields the theme's body typography when the object is called like a function, from composable
 * code only.
 */
package com.valvonix.uikit.design_system.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.valvonix.uikit.design_system.theme.AppThemeParam

internal object ButtonSizeBodyStyle {

    @Composable
    operator fun invoke(): TextStyle {
        return AppThemeParam.typography.body
    }

}
