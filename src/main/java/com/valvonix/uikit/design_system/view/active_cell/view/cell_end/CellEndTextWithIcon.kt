/*
 * Draws the end part of a cell as one line of text followed by a 20dp icon, both tinted with the
 * tertiary control colour adjusted by the enabled flag. CellEndTextWithIcon picks the container: a
 * TextButton when the state has a click handler, is enabled and is not a skeleton, otherwise a
 * plain Row. Both containers center themselves in the surrounding box and hand all drawing to
 * TextWithIconInner. In skeleton state the text and icon are drawn with placeholder shapes.
 */
package com.valvonix.uikit.design_system.view.active_cell.view.cell_end

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholderShapeForIcon
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
internal fun BoxScope.CellEndTextWithIcon(
    uiState: CellEndUiState.TextWithIcon,
) {
    // Clickable only when a handler is set, the cell is enabled and not in skeleton state
    if (uiState.onClick != null && uiState.enabled && !uiState.isSkeleton) {
        // Start padding of 8dp with zero end padding keeps the icon at the end edge while leaving
        // room before the text inside the button.
        TextButton(
            onClick = uiState.onClick,
            modifier = Modifier
                .align(Alignment.Center)
                .testTagAndId("CellEndTextWithIcon.TextButton"),
            contentPadding = PaddingValues(start = 8.dp, end = 0.dp),
            content = { TextWithIconInner(uiState) },
        )
    } else {
        // Used for disabled, skeleton or handler-less states, so the same content shows without
        // click handling or the button's padding.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) { TextWithIconInner(uiState) }
    }
}

/**
 * Shared content for both containers, read entirely from the passed state.
 */
@Composable
private fun RowScope.TextWithIconInner(icon: CellEndUiState.TextWithIcon) {
    // One line with ellipsis keeps a long label from pushing the icon out of the cell.
    Text(
        text = icon.text,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .placeholder(visible = icon.isSkeleton, shape = placeholderShapeForText)
            .testTagAndId("CellEndTextWithIcon.Text"),
        color = AppThemeParam.colors.controlsTertiaryActive.transformForEnabled(icon.enabled),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppThemeParam.typography.callout,
    )

    Spacer(modifier = Modifier.width(4.dp))

    // Same tint source as the text, so both dim together when the state is disabled.
    Icon(
        painter = painterResource(icon.iconResId),
        contentDescription = icon.contentDescription,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .size(20.dp)
            .placeholder(icon.isSkeleton, shape = placeholderShapeForIcon),
        tint = AppThemeParam.colors.controlsTertiaryActive.transformForEnabled(icon.enabled),
    )
}
