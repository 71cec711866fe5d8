/*
 * Describes what a select field shows as a closed set of variants: a label alone, a body text
 * alone, or a label with a body. Text style and color are composable lambdas read from the app
 * theme during composition, so callers can override either one.
 */
package com.valvonix.uikit.design_system.view.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * Sealed, so a `when` over a SelectType can cover every variant without an else branch.
 */
sealed class SelectType {

    data class Default(
        val labelText: String,
        val labelTextStyle: @Composable () -> TextStyle = { AppThemeParam.typography.subhead },
        val labelTextColor: @Composable () -> Color = { AppThemeParam.colors.textSecondary },
    ) : SelectType()

    data class Filled(
        val bodyText: String,
        val bodyTextStyle: @Composable () -> TextStyle = { AppThemeParam.typography.subhead },
        val bodyTextColor: @Composable () -> Color = { AppThemeParam.colors.textHeadline },
    ) : SelectType()

    /**
     * The label defaults to caption1 here, not the subhead used by Default. The body defaults
     * match Filled.
     */
    data class FilledLabel(
        val labelText: String,
        val bodyText: String,
        val labelTextStyle: @Composable () -> TextStyle = { AppThemeParam.typography.caption1 },
        val labelTextColor: @Composable () -> Color = { AppThemeParam.colors.textSecondary },
        val bodyTextStyle: @Composable () -> TextStyle = { AppThemeParam.typography.subhead },
        val bodyTextColor: @Composable () -> Color = { AppThemeParam.colors.textHeadline },
    ) : SelectType()
}
