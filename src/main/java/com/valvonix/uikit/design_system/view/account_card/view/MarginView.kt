/*
 * Renders a formatted margin value as a small bold caption chip, with the MarginViewUiState flag
 * choosing the theme's positive or negative colours. The order of the modifier chain matters: the
 * rounded border is drawn at the outer edge, the 0.5dp inset keeps the tinted background inside
 * it, and the last padding spaces the text from the background's edge.
 */
package com.valvonix.uikit.design_system.view.account_card.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.utils.testTagAndId

/**
 * Declared on RowScope, so it can only be called inside a Row.
 */
@Composable
fun RowScope.MarginView(uiState: MarginViewUiState) {
    Text(
        modifier = Modifier
            .testTagAndId(uiState.testTag)
            .placeholder(uiState.isSkeleton)
            .border(1.dp, AppThemeParam.colors.transparentGray10, RoundedCornerShape(4.dp))
            .padding(0.5.dp)
            .background(
                color = if (uiState.isMarginPositive) {
                    AppThemeParam.colors.transparentPositive
                } else {
                    AppThemeParam.colors.transparentNegative
                },
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 2.dp, end = 2.dp, top = 1.dp, bottom = 2.dp),
        // Wrapped in a left-to-right override so the sign stays in place in RTL layouts
        text = "\u202D${uiState.marginFormatted}\u202C",
        style = AppThemeParam.typography.caption2,
        fontWeight = FontWeight.Bold,
        color = if (uiState.isMarginPositive) {
            // The text colour keys off the same flag as the background, so the two always agree in
            // sign.
            AppThemeParam.colors.accentPositive
        } else {
            AppThemeParam.colors.accentNegative
        }
    )
}
