/*
 * Draws the trailing part of a cell as a counter followed by a right-arrow icon, laid out left to
 * right in a row. The counter gets a copy of its own state, with the cell's skeleton flag and
 * vertical centering applied. The arrow is wrapped in a 20dp IconButton only when a click handler
 * is set, the cell is enabled and it is not a skeleton. Otherwise the same arrow is drawn as a
 * plain icon. Both branches go through IconInner, so placeholder and tint behave the same whether
 * or not the arrow is clickable.
 */
package com.valvonix.uikit.design_system.view.active_cell.view.cell_end

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholderShapeForIcon
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.counter.Counter
import com.valvonix.uikit.design_system.view.counter.CounterUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun CellEndCounter(
    uiState: CellEndUiState.Counter,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The state is copied so the cell's isSkeleton overrides whatever the counter state held.
        // The counter is centered vertically because the row itself aligns children to Top.
        Counter(uiState.counterUiState.copy(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            isSkeleton = uiState.isSkeleton
        ))
        Spacer(modifier = Modifier.width(4.dp))
        // All three checks must pass. For example, with onClick set but isSkeleton true, the arrow
        // is drawn without a button, so the placeholder cannot be clicked.
        if (uiState.onClick != null && uiState.enabled && !uiState.isSkeleton) {
            IconButton(
                onClick = uiState.onClick,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically)
                    .testTagAndId("CellEndCounter.IconButton")
            ) { IconInner(uiState) }
        } else {
            IconInner(uiState)
        }
    }
}


@Composable
private fun RowScope.IconInner(
    counter: CellEndUiState.Counter
) {
    // While isSkeleton is true the placeholder modifier masks the arrow with the icon placeholder
    // shape. The tint is always the theme's tertiary control color passed through
    // transformForEnabled, so a disabled cell gets the adjusted color.
    Icon(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .size(20.dp)
            .placeholder(
                visible = counter.isSkeleton,
                shape = placeholderShapeForIcon
            ),
        painter = painterResource(id = R.drawable.ic_ds_arrow_right),
        contentDescription = "",
        tint = AppThemeParam.colors.controlsTertiaryActive.transformForEnabled(enabled = counter.enabled)
    )
}
