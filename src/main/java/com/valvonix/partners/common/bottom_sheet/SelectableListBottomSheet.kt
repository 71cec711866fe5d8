/*
 * Shows an optional title followed by one tappable cell per item in the screen state's list, and
 * marks selected items with a tick icon. Taps are reported through onClick with the tapped item.
 * The sheet does not change the selection itself, so a tick only moves when the caller supplies a
 * new list.
 */
package com.valvonix.partners.common.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.bottom_sheet.model.SelectableItem

@Composable
fun SelectableListBottomSheet(
    state: BottomSheetScreen.SelectableListBottomSheet,
) {
    // verticalScroll comes before navigationBarsPadding, so the inset is part of the scrolled
    // content and the last cell can scroll clear of the navigation bar. Every cell is composed at
    // once, because this is not a lazy list.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
    ) {

        // With no title, both the text and its 12dp spacer are skipped, so the first cell sits at
        // the top. An empty list with no title renders nothing.
        if (state.title != null) {
            Text(
                state.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = AppThemeParam.typography.title2SemiBold,
                color = AppThemeParam.colors.textHeadline
            )
            Spacer(modifier = Modifier.size(12.dp))
        }
        state.list.forEach { item ->
            val cellEndUiState = if (item.isSelected) {
                CellEndUiState.Icon(
                    iconResId = R.drawable.ic_ds_tick_circle
                )
            } else {
                null
            }
            ActiveCell(
                uiState = ActiveCellUiState(
                    cellEnd = cellEndUiState,
                    cellText = CellTextUiState(
                        label = item.name,
                    )
                ) {
                    // Runs when the cell is tapped and passes the whole item back, not its index.
                    state.onClick(item)
                }
            )
        }
    }
}
