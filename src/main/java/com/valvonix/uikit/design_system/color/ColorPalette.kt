/*
 * Declares the color roles a theme must supply, grouped by use: text, backgrounds, controls,
 * accents, icons, translucent tints, strokes, brand and fixed colors, plus a Material 3 scheme.
 * Implementations such as BaseLightPalette bind each role to a concrete Color, so swapping the
 * implementation swaps every role together. The interface fixes no values or alphas; those choices
 * belong to each implementation.
 */
package com.valvonix.uikit.design_system.color

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

interface ColorPalette {
    // Text Colors
    val textHeadline: Color
    val textPrimary: Color
    val textSecondary: Color
    val textTertiary: Color
    val textInverted: Color

    // Background Colors
    val backgroundPrimary: Color
    val backgroundPrimaryElevated: Color
    val backgroundModal: Color
    val backgroundSecondary: Color
    val backgroundSecondaryElevated: Color
    val backgroundTertiary: Color
    val backgroundInverted: Color
    /**
     * The light palette fills this with a translucent dark gray rather than an opaque color.
     */
    val backgroundOverlay: Color

    // Controls Colors
    val controlsPrimaryActive: Color
    val controlsSecondaryActive: Color
    val controlsTertiaryActive: Color
    val controlsInactive: Color
    val controlsAlternative: Color
    val controlsActiveTabBar: Color
    val controlsInactiveTabBar: Color

    // Accent Colors
    val accentBranded: Color
    val accentNegative: Color
    val accentPositive: Color
    val accentLink: Color
    val accentWarning: Color

    // Icon Colors
    val iconsSecondary: Color
    val iconsTertiary: Color
    val iconsPrimary: Color
    val iconsInverted: Color

    // Transparent Theme Colors
    val transparentBranded: Color
    val transparentLink: Color
    val transparentPositive: Color
    val transparentWarning: Color
    val transparentNegative: Color
    val transparentGray10: Color
    val transparentGray20: Color
    val transparentGray30: Color
    val transparentGray50: Color
    val transparentWhite10: Color
    val transparentWhite20: Color
    val transparentWhite30: Color
    val transparentWhite50: Color

    // Stroke Colors
    val strokePrimary: Color
    val strokeSecondary: Color

    // Brand Primary
    val brandPrimary: Color

    // Absolute Colors
    val absoluteWhite: Color
    val absoluteBlack: Color
    val absoluteBranded: Color

    // Material Color Scheme
    val materialColorScheme: ColorScheme
}
