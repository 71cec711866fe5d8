/*
 * Draws a small filled bar for use as a drag handle, with its size, color and corner radius taken
 * from parameters that default to theme-based values.
 */
package com.valvonix.partners.common.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun CustomDragHandle(
    color: Color = AppThemeParam.colors.transparentGray20,
    width: Dp = 36.dp,
    height: Dp = 4.dp,
    radius: Dp = 2.5.dp
) {
    // Padding comes before size, so it lies outside the bar, and with the defaults the handle
    // takes 36dp by 40dp (8 + 4 + 28). Clip precedes background, so the color fills only the
    // rounded shape.
    Box(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 28.dp)
            .size(width = width, height = height)
            .clip(RoundedCornerShape(radius))
            .background(color)
    )
}
