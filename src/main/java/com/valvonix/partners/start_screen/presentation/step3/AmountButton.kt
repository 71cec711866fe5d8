/*
 * Draws a fixed-size rounded button whose fill, outline and label colour each animate over 350 ms
 * between a selected and an unselected look. Selection is not stored here: the caller passes
 * isSelected and decides what a tap changes through onClick, so the button only reflects state.
 */
package com.valvonix.partners.start_screen.presentation.step3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun GraphicButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val dimensions = LocalOnboardingDimensions.current

    // At rest, a selected button is filled with no visible outline, and an unselected one is
    // transparent with an outline; during the animation both colours fade together.
    val bg = animateColorAsState(
        targetValue = if (isSelected) AppThemeParam.colors.controlsPrimaryActive else Color.Transparent,
        animationSpec = tween(350),
        label = "bg"
    )
    val borderColor by animateColorAsState(
        targetValue = if (isSelected) Color.Transparent else AppThemeParam.colors.textSecondary,
        animationSpec = tween(350),
        label = "border"
    )
    val textColor by animateColorAsState(
        targetValue = if (isSelected) AppThemeParam.colors.absoluteWhite else AppThemeParam.colors.textTertiary,
        animationSpec = tween(350),
        label = "text"
    )
    Box(
        modifier = Modifier
            .size(
                dimensions.dimensionsStep3.buttonWidth,
                dimensions.dimensionsStep3.buttonHeight
            )
            .clip(RoundedCornerShape(12.dp))
            .background(bg.value)
            .border(1.5.dp, borderColor, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            style = AppThemeParam.typography.caption1SemiBold
        )
    }
}
