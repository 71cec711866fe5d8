/*
 * Draws a round selector mark: a tick circle when checked and a plain stroke circle otherwise.
 * Both are tinted by the enabled state and masked by a placeholder in skeleton mode. The mark is
 * wrapped in a tappable IconButton only when interaction is possible; otherwise the same icon is
 * drawn inert. A tap reports the inverted checked value through onCheckedChange and leaves uiState
 * alone, so the caller must supply new state for the mark to change.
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
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForIcon
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun BoxScope.CellEndSelectorIcon(
    uiState: CellEndUiState.SelectorIcon,
) {
    // Copying the handler into a local lets the null check below smart-cast it, so it can be
    // invoked directly.
    val onCheckedChange = uiState.onCheckedChange
    // Only clickable when a handler exists and the cell is enabled and not a skeleton
    if (onCheckedChange != null && uiState.enabled && !uiState.isSkeleton) {
        IconButton(
            onClick = { onCheckedChange(!uiState.checked) },
            modifier = Modifier
                .size(uiState.size)
                .align(Alignment.Center)
                .testTagAndId("CellEndSelectorIcon.IconButton"),
        ) {
            IconInner(
                icon = uiState,
            )
        }
    } else {
        IconInner(
            icon = uiState,
        )
    }
}

/**
 * Shared by the interactive and inert branches, so both render the same icon, description, size
 * and tint.
 */
@Composable
private fun IconInner(
    icon: CellEndUiState.SelectorIcon,
) {
    Icon(
        painter = painterResource(
            id = if (icon.checked) {
                R.drawable.ic_ds_tick_circle
            } else {
                R.drawable.ic_ds_stroke_circle
            }
        ),
        contentDescription = if (icon.checked) {
            "Checked"
        } else {
            "Unchecked"
        },
        modifier = Modifier
            .size(icon.size)
            .placeholder(
                visible = icon.isSkeleton,
                shape = placeholderShapeForIcon,
            ),
        tint = AppThemeParam
            .colors
            .controlsSecondaryActive
            .transformForEnabled(enabled = icon.enabled),
    )
}
