/*
 * Draws a row of small round dots, one per page, and animates each dot's colour so the dot at
 * index selected shows activeColor.
 */
package com.valvonix.uikit.design_system.view.page_control

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * Both default colours come from the theme's iconsPrimary and differ only in alpha.
 */
@Composable
fun PageControl(
    modifier: Modifier = Modifier,
    count: Int,
    selected: Int,
    activeColor: Color = AppThemeParam.colors.iconsPrimary.copy(alpha = 0.6f),
    inactiveColor: Color = AppThemeParam.colors.iconsPrimary.copy(alpha = 0.3f),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A count of zero or less draws no dots, and a selected outside 0 until count leaves every
        // dot inactive; with count 3 and selected 1, only the middle dot is active.
        repeat(count) { index ->
            val color by animateColorAsState(
                targetValue = if (index == selected) activeColor else inactiveColor,
            )

            // Each index keeps its own animated colour, so changing selected fades the old dot out
            // while the new one fades in.
            Box(
                modifier = Modifier
                    .size(4.dp)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}
