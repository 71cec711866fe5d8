/*
 * Maps every ColorPalette role to a fixed ColorApp swatch for the light theme, deriving some roles
 * from others. Each accent role feeds a transparent tint with the same hue at 8% opacity, and the
 * text and background roles feed a Material 3 light scheme. The object initializes its properties
 * from top to bottom, so the tints and materialColorScheme read values that are already set above
 * them.
 */
package com.valvonix.uikit.design_system.color

import androidx.compose.material3.lightColorScheme

object BaseLightPalette : ColorPalette {
    // Text Colors
    override val textHeadline = ColorApp.Black1
    override val textPrimary = ColorApp.Gray900
    override val textSecondary = ColorApp.Gray600
    override val textTertiary = ColorApp.Gray300
    override val textInverted = ColorApp.White

    // Background Colors
    override val backgroundPrimary = ColorApp.Gray25
    override val backgroundPrimaryElevated = ColorApp.White
    override val backgroundModal = ColorApp.White
    override val backgroundSecondary = ColorApp.Gray50
    override val backgroundSecondaryElevated = ColorApp.White
    override val backgroundTertiary = ColorApp.Gray1
    override val backgroundInverted = ColorApp.Gray1000
    /**
     * This is the same color and alpha as transparentGray30, but the two are set separately, so
     * changing one leaves the other as it is.
     */
    override val backgroundOverlay = ColorApp.Gray1000.copy(alpha = 0.3f)

    // Controls Colors
    override val controlsPrimaryActive = ColorApp.Brand600
    override val controlsSecondaryActive = ColorApp.Gray800
    override val controlsTertiaryActive = ColorApp.Gray500
    override val controlsInactive = ColorApp.Gray100
    override val controlsAlternative = ColorApp.Gray50
    override val controlsActiveTabBar = ColorApp.Gray800
    override val controlsInactiveTabBar = ColorApp.Gray400

    // Accent Colors
    override val accentBranded = ColorApp.Brand600
    override val accentNegative = ColorApp.Red
    override val accentPositive = ColorApp.Green800
    override val accentLink = ColorApp.Blue700
    override val accentWarning = ColorApp.Yellow700

    // Icon Colors
    override val iconsSecondary = ColorApp.Gray600
    override val iconsTertiary = ColorApp.Gray300
    override val iconsPrimary = ColorApp.Gray1000
    override val iconsInverted = ColorApp.White

    // Transparent Theme Colors
    override val transparentBranded = accentBranded.copy(alpha = 0.08f)
    /**
     * Each tint keeps its accent's RGB and replaces the alpha with 0.08, so an opaque accent
     * becomes 8% opaque; recoloring an accent above also recolors its tint.
     */
    override val transparentLink = accentLink.copy(alpha = 0.08f)
    override val transparentPositive = accentPositive.copy(alpha = 0.08f)
    override val transparentWarning = accentWarning.copy(alpha = 0.08f)
    override val transparentNegative = accentNegative.copy(alpha = 0.08f)
    /**
     * The number in each name is the alpha as a percentage of Gray1000 or White, for example
     * Gray30 means 0.3.
     */
    override val transparentGray10 = ColorApp.Gray1000.copy(alpha = 0.1f)
    override val transparentGray20 = ColorApp.Gray1000.copy(alpha = 0.2f)
    override val transparentGray30 = ColorApp.Gray1000.copy(alpha = 0.3f)
    override val transparentGray50 = ColorApp.Gray1000.copy(alpha = 0.5f)
    override val transparentWhite10 = ColorApp.White.copy(alpha = 0.1f)
    override val transparentWhite20 = ColorApp.White.copy(alpha = 0.2f)
    override val transparentWhite30 = ColorApp.White.copy(alpha = 0.3f)
    override val transparentWhite50 = ColorApp.White.copy(alpha = 0.5f)

    // Stroke Colors
    override val strokePrimary = ColorApp.Gray1
    override val strokeSecondary = ColorApp.Gray2

    // Brand Primary
    override val brandPrimary = ColorApp.Brand600

    // Absolute Colors
    override val absoluteWhite = ColorApp.White
    /**
     * Black1 is the same near-black as textHeadline, not ColorApp.Black.
     */
    override val absoluteBlack = ColorApp.Black1
    /**
     * Brand600 also backs controlsPrimaryActive, accentBranded and brandPrimary, so recoloring the
     * brand means editing all four.
     */
    override val absoluteBranded = ColorApp.Brand600

    /**
     * Only six slots are set, and the rest keep lightColorScheme defaults; primary takes the
     * primary text gray rather than the brand color, and background and surface share
     * backgroundPrimary.
     */
    override val materialColorScheme =
        lightColorScheme(
            primary = textPrimary,
            primaryContainer = backgroundPrimary,
            secondary = textSecondary,
            secondaryContainer = backgroundSecondary,
            background = backgroundPrimary,
            surface = backgroundPrimary,
        )
}
