/*
 * Lays out a full-width, 64dp-tall navigation bar row whose children start at the left edge and
 * are centred vertically. Callers pass the colour, corner shape and row content, with the theme's
 * primary background and square corners as defaults.
 */
package com.valvonix.uikit.design_system.view.nav_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun NavBarContainer(
    color: Color = AppThemeParam.colors.backgroundPrimary,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(color, shape)
            .clip(shape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Runs the content with this Row's scope as receiver, so children can use RowScope
        // modifiers such as weight.
        content.invoke(this)
    }
}
