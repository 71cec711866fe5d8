/*
 * Picks the leading image of an active cell from its UI state: an icon drawn by
 * CellStartImageIcon, caller-supplied content, or an Avatar.
 */
package com.valvonix.uikit.design_system.view.active_cell.view.cell_start_image

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.avatar.Avatar

@Composable
fun RowScope.CellStartImage(
    uiState: CellStartImageUiState,
) {
    when (uiState) {
        is CellStartImageUiState.Icon -> CellStartImageIcon(uiState)
        is CellStartImageUiState.Custom -> uiState.content(uiState.enabled, uiState.isSkeleton)
        is CellStartImageUiState.Avatar -> Avatar(uiState.avatarUiState)
    }
}
