/*
 * Draws an icon as the leading image of an active cell, either alone at 24dp or centred on a 44dp
 * round background. Both branches show a skeleton placeholder while isSkeleton is set, centre
 * vertically in the row, and tint the icon with the state's tint or else the theme's secondary
 * icon colour, passed through transformForEnabled with the enabled flag.
 */
package com.valvonix.uikit.design_system.view.active_cell.view.cell_start_image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForIcon
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState

@Composable
fun RowScope.CellStartImageIcon(uiState: CellStartImageUiState.Icon) {
    val icon = uiState
    // isNeedBackground picks the layout, and the placeholder shape follows it: a full circle for
    // the 44dp surface, placeholderShapeForIcon for the bare icon.
    if (icon.isNeedBackground) {
        // A 100dp corner radius on a 44dp box draws a circle, and the background colour is also
        // adjusted for the enabled flag.
        Surface(
            modifier =
                Modifier
                    .placeholder(visible = icon.isSkeleton, shape = RoundedCornerShape(100.dp))
                    .align(alignment = Alignment.CenterVertically)
                    .size(size = 44.dp),
            shape = RoundedCornerShape(100.dp),
            color = AppThemeParam.colors.backgroundTertiary.transformForEnabled(enabled = icon.enabled),
        ) {
            // The icon's own align(Center) overrides the Box's TopStart, leaving a 10dp margin on
            // each side ((44 − 24) / 2).
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Icon(
                    painter = painterResource(id = icon.iconResId),
                    contentDescription = icon.contentDescription,
                    modifier =
                        Modifier
                            .align(alignment = Alignment.Center)
                            .size(size = 24.dp),
                    tint =
                        (icon.iconTint ?: AppThemeParam.colors.iconsSecondary)
                            .transformForEnabled(enabled = icon.enabled),
                )
            }
        }
    } else {
        // With no background, the placeholder covers only the 24dp icon.
        Icon(
            painter = painterResource(icon.iconResId),
            contentDescription = icon.contentDescription,
            modifier =
                Modifier
                    .placeholder(visible = icon.isSkeleton, shape = placeholderShapeForIcon)
                    .align(alignment = Alignment.CenterVertically)
                    .size(size = 24.dp),
            tint =
                (icon.iconTint ?: AppThemeParam.colors.iconsSecondary)
                    .transformForEnabled(enabled = icon.enabled),
        )
    }
}
