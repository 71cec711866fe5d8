/*
 * Renders the cell's trailing label in callout style, tinted from controlsTertiaryActive adjusted
 * for the enabled flag, and hidden behind a text-shaped placeholder while isSkeleton is true.
 */
package com.valvonix.uikit.design_system.view.active_cell.view.cell_end

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun CellEndText(
    uiState: CellEndUiState.Text,
) {
    // With softWrap off and maxLines set to 1, an overlong label stays on one line and is cut with
    // an ellipsis instead of wrapping.
    Text(
        text = uiState.text,
        modifier = Modifier
            .testTagAndId("CellEndText.Text")
            .placeholder(
                visible = uiState.isSkeleton,
                shape = placeholderShapeForText,
            ),
        color = AppThemeParam
            .colors
            .controlsTertiaryActive
            .transformForEnabled(enabled = uiState.enabled),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = AppThemeParam
            .typography
            .callout,
    )
}
