/*
 * Groups the theme-derived colors and caption text style for an action button as composable
 * lambdas, so each value is read from AppThemeParam only during composition.
 */
package com.valvonix.uikit.design_system.view.action_button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.valvonix.uikit.design_system.theme.AppThemeParam

enum class ActionButtonStyle(
    val iconColor: @Composable () -> Color = { AppThemeParam.colors.iconsSecondary },
    val textStyle: @Composable () -> TextStyle = { AppThemeParam.typography.caption1 },
    val textColor: @Composable () -> Color = { AppThemeParam.colors.textSecondary },
    val backgroundColor: @Composable () -> Color = { AppThemeParam.colors.backgroundTertiary },
    val borderColor: @Composable () -> Color = { AppThemeParam.colors.strokeSecondary },
) {
    // Sole entry, taking every default theme lookup.
    DEFAULT
}
