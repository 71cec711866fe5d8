/*
 * Renders one list cell from an ActiveCellUiState and adds previews of it. The outer box handles
 * clicks and the test tag, and can draw a bottom divider. The inner row lays out an optional edit
 * control, an optional start image, the text or a filler spacer, and an optional end part, in that
 * order.
 */
package com.valvonix.uikit.design_system.view.active_cell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.testActiveCellLabelArrowEnd
import com.valvonix.uikit.design_system.view.active_cell.view.CellEdit
import com.valvonix.uikit.design_system.view.active_cell.view.CellText
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEnd
import com.valvonix.uikit.design_system.view.active_cell.view.cell_start_image.CellStartImage
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ActiveCell(
    uiState: ActiveCellUiState,
) {
    // Clicks are enabled only when a handler exists, the cell is enabled and it is not a skeleton,
    // so a skeleton cell stays inert even with onClick set.
    val isEnableClick = uiState.onClick != null && uiState.enabled && !uiState.isSkeleton

    // Keyed on uiState, so a new lambda is made only when the state changes; onClick is read at
    // click time through a safe call.
    val invokeOnClick: () -> Unit = remember(uiState) {
        { uiState.onClick?.invoke() }
    }

    // The clickable area is the whole box, including the row's padding, and the divider can
    // overlay the row's bottom edge.
    Box(
        modifier = Modifier
            .testTagAndId(uiState.testTag)
            .clickable(enabled = isEnableClick, onClick = invokeOnClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // The caller's modifier goes on the inner row, not the clickable box; 46dp height plus
        // 10dp top and bottom padding gives a 66dp row, with 12dp between the parts that are
        // present.
        Row(
            modifier = uiState.modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp, horizontal = 16.dp)
                .height(46.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            uiState.cellEdit?.also {
                CellEdit(
                    uiState = it,
                )
            }

            uiState.startImage?.also {
                CellStartImage(
                    uiState = it,
                )
            }

            // Without text the spacer pushes the end part to the right edge
            if (uiState.cellText != null) {
                CellText(
                    uiState = uiState.cellText
                )
            } else {
                // Weight 1f makes the spacer take all width left over in the row.
                Spacer(modifier = Modifier.weight(1f))
            }

            uiState.cellEnd?.also {
                CellEnd(
                    uiState = it,
                )
            }
        }

        // The 16dp start inset matches the row's horizontal padding.
        if (uiState.isNeedDownDivider) {
            Spacer(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 0.dp)
                    .height(0.5.dp)
                    .background(AppThemeParam.colors.strokePrimary)
            )
        }
    }
}

/**
 * The previews cover ru and fa at default width, plus ru at 360dp and 600dp.
 */
@Preview(
    group = "ActiveCell",
    locale = "ru",
    name = "ru",
)
@Preview(
    group = "ActiveCell",
    locale = "fa",
    name = "fa",
)
@Preview(
    group = "ActiveCell",
    locale = "ru",
    name = "small ru",
    widthDp = 360,
)
@Preview(
    group = "ActiveCell",
    locale = "ru",
    name = "large ru",
    widthDp = 600,
)
@Composable
private fun TestActiveCell() {
    // The cell is previewed inside AppTheme, which supplies the theme it uses.
    AppTheme {
        ActiveCell(
            uiState = testActiveCellLabelArrowEnd
        )
    }
}
