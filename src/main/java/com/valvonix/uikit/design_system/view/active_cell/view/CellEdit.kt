/*
 * Draws a 24 dp minus or plus circle icon for an editable cell, vertically centred in the
 * enclosing row. CellEdit reads the state's subtype to choose the icon, accent colour and content
 * description, then hands them to CellEditInner, which draws the icon. The outer Box carries the
 * placeholder modifier, keyed on isSkeleton with the icon placeholder shape, so that modifier
 * wraps the icon.
 */
package com.valvonix.uikit.design_system.view.active_cell.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForIcon
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.CellEditUiState

/**
 * Being a RowScope extension, it can only be called inside a Row, which is what makes the
 * CenterVertically align modifier available.
 */
@Composable
fun RowScope.CellEdit(uiState: CellEditUiState) {
    Box(
        modifier = Modifier
            .placeholder(uiState.isSkeleton, shape = placeholderShapeForIcon)
            .align(Alignment.CenterVertically)
    ) {
        // This when is a statement, so only Minus and Plus produce an icon; any other state leaves
        // the Box empty.
        when (uiState) {
            is CellEditUiState.Minus -> CellEditInner(
                enabled = uiState.enabled,
                icon = R.drawable.ic_ds_minus_circle,
                color = AppThemeParam.colors.accentNegative,
                description = "Minus"
            )

            is CellEditUiState.Plus -> CellEditInner(
                enabled = uiState.enabled,
                icon = R.drawable.ic_ds_plus_circle,
                color = AppThemeParam.colors.accentPositive,
                description = "Plus"
            )
        }
    }
}

/**
 * Icon, tint and description all come from CellEdit, so this stays free of state types.
 */
@Composable
private fun CellEditInner(
    enabled: Boolean,
    @DrawableRes icon: Int,
    color: Color,
    description: String
) {
    // The tint goes through transformForEnabled with the enabled flag, so disabled state changes
    // only the colour, not the icon or size.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = description,
        modifier = Modifier.size(24.dp),
        tint = color.transformForEnabled(enabled)
    )
}
