/*
 * Draws the bottom sheet close icon from the ic_ds_cross_circle drawable at a fixed 20 dp square.
 * It uses the theme's tertiary icon tint and a fixed content description for accessibility
 * services.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.modifier.placeholder

@Composable
internal fun BottomSheetCloseIcon() {
    // There is no modifier parameter or click handler, so callers cannot resize it, and any tap to
    // close must be handled by an enclosing clickable.
    Icon(
        painter = painterResource(id = R.drawable.ic_ds_cross_circle),
        contentDescription = "Close bottom sheet",
        modifier = Modifier
            .size(20.dp)
            .placeholder(false),
        tint = AppThemeParam.colors.iconsTertiary
    )
}
