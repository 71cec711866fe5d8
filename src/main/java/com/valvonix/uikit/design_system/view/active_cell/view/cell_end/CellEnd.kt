/*
 * Renders the trailing part of an active cell by choosing one composable per CellEndUiState
 * variant and passing that variant through unchanged. The calling row supplies RowScope, which
 * centers the wrapper vertically. The wrapper Box in turn gives BoxScope to renderers such as
 * CellEndSelectorIcon, which align themselves inside it.
 */
package com.valvonix.uikit.design_system.view.active_cell.view.cell_end

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState

@Composable
fun RowScope.CellEnd(
    uiState: CellEndUiState,
) {
    // Content is pinned top-start inside the Box, while the Box itself is centered vertically
    // within the row.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.align(Alignment.CenterVertically),
    ) {
        // Each branch smart-casts uiState to its subtype, so the matching renderer receives its
        // specific state type.
        when (uiState) {
            is CellEndUiState.Icon -> {
                CellEndIcon(
                    uiState = uiState,
                )
            }

            is CellEndUiState.SelectorIcon -> {
                CellEndSelectorIcon(
                    uiState = uiState,
                )
            }

            is CellEndUiState.Text -> {
                CellEndText(
                    uiState = uiState,
                )
            }

            is CellEndUiState.TextWithIcon -> {
                CellEndTextWithIcon(
                    uiState = uiState,
                )
            }

            is CellEndUiState.Switch -> {
                CellEndSwitch(
                    uiState = uiState,
                )
            }

            is CellEndUiState.Counter -> {
                CellEndCounter(
                    uiState = uiState,
                )
            }

            is CellEndUiState.PriceOperationStatus -> {
                CellEndPriceOperationStatus(
                    uiState = uiState,
                )
            }
        }
    }
}
