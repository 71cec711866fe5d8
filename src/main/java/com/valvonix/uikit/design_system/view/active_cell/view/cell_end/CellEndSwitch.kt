/*
 * Shows the shared Switch from the cell's switchUiState, with isSkeleton replaced by the cell's
 * own flag so the cell controls loading.
 */
package com.valvonix.uikit.design_system.view.active_cell.view.cell_end

import androidx.compose.runtime.Composable
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.switch_.Switch

@Composable
fun CellEndSwitch(
    uiState: CellEndUiState.Switch,
) {
    Switch(
        uiState = uiState
            .switchUiState
            .copy(
                isSkeleton = uiState.isSkeleton,
            )
    )
}
