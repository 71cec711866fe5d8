/*
 * Maps each button variant to composable lambdas that read its background, icon and text colors
 * from AppThemeParam.colors, plus an optional border. The colors are lambdas rather than stored
 * values because the theme is read during composition, so callers invoke them inside a composable
 * to get the current theme's colors.
 */
package com.valvonix.uikit.design_system.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.lightColorPalette
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * borderStroke defaults to null, so OUTLINE is the only variant that draws a border.
 */
enum class ButtonStyle(
    val backgroundColor: @Composable () -> Color,
    val iconColor: @Composable () -> Color,
    val textColor: @Composable () -> Color,
    val borderStroke: BorderStroke? = null,
) {

    FILL(
        backgroundColor = { AppThemeParam.colors.controlsPrimaryActive },
        iconColor = { AppThemeParam.colors.absoluteWhite },
        textColor = { AppThemeParam.colors.absoluteWhite },
    ),

    OUTLINE(
        backgroundColor = { Color.Transparent },
        iconColor = { AppThemeParam.colors.iconsSecondary },
        textColor = { AppThemeParam.colors.textPrimary },
        borderStroke = BorderStroke(1.dp, lightColorPalette().controlsTertiaryActive),
    ),

    /**
     * The background is the primary control color at 8% opacity, a faint tint behind content drawn
     * in the full primary color.
     */
    TRANSPARENT(
        backgroundColor = { AppThemeParam.colors.controlsPrimaryActive.copy(alpha = 0.08f) },
        iconColor = { AppThemeParam.colors.controlsPrimaryActive },
        textColor = { AppThemeParam.colors.controlsPrimaryActive },
    ),

    /**
     * Alpha 0 makes the background fully invisible but keeps the primary hue, unlike
     * Color.Transparent, which is transparent black.
     */
    GHOST(
        backgroundColor = { AppThemeParam.colors.controlsPrimaryActive.copy(alpha = 0f) },
        iconColor = { AppThemeParam.colors.controlsPrimaryActive },
        textColor = { AppThemeParam.colors.controlsPrimaryActive },
    ),

    /**
     * White icon and text over a transparent background.
     */
    MAGIC(
        backgroundColor = { Color.Transparent },
        iconColor = { AppThemeParam.colors.absoluteWhite },
        textColor = { AppThemeParam.colors.absoluteWhite },
    )
}
