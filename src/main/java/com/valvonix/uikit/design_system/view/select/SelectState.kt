/*
 * Visual states for a select field; each holds composable lambdas that read theme colors, so
 * colors resolve during composition, not when a state is built.
 */
package com.valvonix.uikit.design_system.view.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.valvonix.uikit.design_system.theme.AppThemeParam

sealed class SelectState(
    val backgroundColor: @Composable () -> Color = { AppThemeParam.colors.backgroundPrimaryElevated },
    val borderColor: @Composable () -> Color = { AppThemeParam.colors.strokePrimary },
    val titleColor: @Composable () -> Color = { AppThemeParam.colors.textSecondary },
    val titleIconColor: @Composable () -> Color = { AppThemeParam.colors.iconsTertiary },
) {
    data object Empty : SelectState()
    // Error and ErrorWithSupportText override only the border color and keep the default
    // background and title colors.
    data object Error : SelectState(
        borderColor = { AppThemeParam.colors.accentNegative },
    )
    // Adds an error message plus its caption style and negative accent color, both overridable per
    // instance.
    data class ErrorWithSupportText(
        val errorText: String,
        val errorTextStyle: @Composable () -> TextStyle = { AppThemeParam.typography.caption2 },
        val errorTextColor: @Composable () -> Color = { AppThemeParam.colors.accentNegative },
    ) : SelectState(
        borderColor = { AppThemeParam.colors.accentNegative },
    )
    // Disable keeps every default color, the same as Empty.
    data object Disable : SelectState()
}
