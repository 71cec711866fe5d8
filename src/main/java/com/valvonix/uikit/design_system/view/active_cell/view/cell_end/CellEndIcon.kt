/*
 * Draws a cell's trailing icon centered in its Box, using only the fields of CellEndUiState.Icon.
 * It becomes a 20dp IconButton only when onClick is non-null, the cell is enabled and it is not in
 * skeleton state. Otherwise the bare icon is drawn. Both paths render through IconInner, which
 * takes the resource, description, placeholder and tint from that state.
 */
package com.valvonix.uikit.design_system.view.active_cell.view.cell_end

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholderShapeForIcon
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun BoxScope.CellEndIcon(
    uiState: CellEndUiState.Icon,
) {
    // Skeleton or disabled states never get a button, even when a handler is present.
    if (uiState.onClick != null && uiState.enabled && !uiState.isSkeleton) {
        IconButton(
            onClick = uiState.onClick,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center)
                .testTagAndId("CellEndIcon.IconButton")
        ) {
            IconInner(uiState)
        }
    } else {
        IconInner(uiState)
    }
}


@Composable
private fun BoxScope.IconInner(
    icon: CellEndUiState.Icon
) {
    // The icon is centered and sized 20dp. When isSkeleton is true it is covered by the
    // icon-shaped placeholder.
    Icon(
        modifier = Modifier
            .align(Alignment.Center)
            .size(20.dp)
            .placeholder(
                visible = icon.isSkeleton,
                shape = placeholderShapeForIcon
            ),
        painter = painterResource(id = icon.iconResId),
        contentDescription = icon.contentDescription,
        tint = icon.iconTint?.let {
            // A supplied iconTint is adjusted for the enabled state. When iconTint is null, the
            // theme's tertiary control color is adjusted the same way, so disabled styling applies
            // in both cases.
            it.transformForEnabled(enabled = icon.enabled)
        } ?: AppThemeParam.colors.controlsTertiaryActive.transformForEnabled(enabled = icon.enabled),
    )
}
