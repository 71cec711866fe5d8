/*
 * Each spinner variant carries a composable lambda that picks its tint from the theme colors.
 */
package com.valvonix.uikit.design_system.view.spinner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.valvonix.uikit.design_system.theme.AppThemeParam

enum class SpinnerType(
    val color: @Composable () -> Color
) {
    ALL({ AppThemeParam.colors.iconsInverted }),
    BUTTON_FILL({ AppThemeParam.colors.absoluteWhite }),
    BUTTON_OUTLINE({ AppThemeParam.colors.iconsSecondary }),
    BUTTON_TRANSLUCENT_GHOST({ AppThemeParam.colors.accentBranded })
}
