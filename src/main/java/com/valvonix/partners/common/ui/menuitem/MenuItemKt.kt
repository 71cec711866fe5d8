/*
 * Renders one menu row by mapping a MenuItemUiState onto the design system's ActiveCell. The
 * enabled and skeleton flags go to the cell, its icon and its text alike, so all three parts
 * always share the same state. Colors come from AppThemeParam, while the click handler, divider
 * flag and test tag pass through unchanged.
 */
package com.valvonix.partners.common.ui.menuitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState

@Composable
fun MenuItem(uiState: MenuItemUiState) {
    ActiveCell(
        ActiveCellUiState(
            modifier = Modifier
                .background(AppThemeParam.colors.backgroundPrimaryElevated)
                .padding(top = 8.dp),
            enabled = uiState.isEnabled,
            isSkeleton = uiState.isSkeleton,
            startImage = CellStartImageUiState.Icon(
                enabled = uiState.isEnabled,
                isSkeleton = uiState.isSkeleton,
                iconResId = uiState.iconResId,
                iconTint = AppThemeParam.colors.iconsPrimary
            ),
            cellText = CellTextUiState(
                enabled = uiState.isEnabled,
                isSkeleton = uiState.isSkeleton,
                label = uiState.label,
                labelBadge = if (uiState.isShowNewBadge) stringResource(R.string.more_screen_badge_new) else "",
                caption = uiState.caption?.takeIf { it.isNotBlank() }
            ),
            isNeedDownDivider = uiState.isNeedDownDivider,
            testTag = uiState.testTag,
            onClick = uiState.onClick
        )
    )
}
