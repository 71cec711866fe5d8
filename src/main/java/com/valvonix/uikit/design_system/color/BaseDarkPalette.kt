/*
 * Supplies the dark-theme colours for the ColorPalette contract as a singleton, mapping each
 * semantic role (text, backgrounds, controls, accents, icons, strokes) to a ColorApp swatch. Some
 * transparent tints are built from other properties of this object, and object properties
 * initialise in declaration order, so those source properties stay declared above the tints that
 * read them. A Material 3 dark scheme is then built from three of the palette's own roles.
 */
package com.valvonix.uikit.design_system.color

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme

object BaseDarkPalette : ColorPalette {

    override val textHeadline = ColorApp.White
    override val textPrimary = ColorApp.Gray1
    override val textSecondary = ColorApp.Gray400
    override val textTertiary = ColorApp.Gray600
    override val textInverted = ColorApp.Gray1000

    override val backgroundPrimary = ColorApp.Black
    override val backgroundPrimaryElevated = ColorApp.Gray1000
    override val backgroundModal = ColorApp.Gray1000
    override val backgroundSecondary = ColorApp.Gray900
    override val backgroundSecondaryElevated = ColorApp.Gray1000
    override val backgroundTertiary = ColorApp.Gray800
    override val backgroundInverted = ColorApp.Gray25
    /**
     * Gray1000 at 30% alpha dims whatever lies beneath the overlay without fully hiding it.
     */
    override val backgroundOverlay = ColorApp.Gray1000.copy(alpha = 0.3f)

    override val controlsPrimaryActive = ColorApp.Brand600
    override val controlsSecondaryActive = ColorApp.Gray1
    override val controlsTertiaryActive = ColorApp.Gray400
    override val controlsInactive = ColorApp.Gray900
    override val controlsAlternative = ColorApp.Gray1000

    override val controlsActiveTabBar = ColorApp.Gray200
    override val controlsInactiveTabBar = ColorApp.Gray600

    override val accentBranded = ColorApp.Brand600
    override val accentNegative = ColorApp.Red
    override val accentPositive = ColorApp.Green800
    override val accentLink = ColorApp.Blue700
    override val accentWarning = ColorApp.Yellow700

    override val iconsPrimary = ColorApp.White
    override val iconsSecondary = ColorApp.Gray400
    override val iconsTertiary = ColorApp.Gray650
    override val iconsInverted = ColorApp.Gray1000

    /**
     * Every coloured tint uses 0.08 alpha, about 8% opacity. Branded, warning and negative tints
     * read their accent properties, so changing those accents also changes the tints.
     */
    override val transparentBranded = accentBranded.copy(alpha = 0.08f)
    override val transparentLink = ColorApp.Blue600.copy(alpha = 0.08f)
    override val transparentPositive = ColorApp.Green700.copy(alpha = 0.08f)
    override val transparentWarning = accentWarning.copy(alpha = 0.08f)
    override val transparentNegative = accentNegative.copy(alpha = 0.08f)
    /**
     * Here the transparentGray steps are White at 10–50% alpha, which lightens dark backgrounds.
     * The transparentWhite steps use Gray1000 at the same alphas, which darkens them.
     */
    override val transparentGray10 = ColorApp.White.copy(alpha = 0.1f)
    override val transparentGray20 = ColorApp.White.copy(alpha = 0.2f)
    override val transparentGray30 = ColorApp.White.copy(alpha = 0.3f)
    override val transparentGray50 = ColorApp.White.copy(alpha = 0.5f)
    override val transparentWhite10 = ColorApp.Gray1000.copy(alpha = 0.1f)
    override val transparentWhite20 = ColorApp.Gray1000.copy(alpha = 0.2f)
    override val transparentWhite30 = ColorApp.Gray1000.copy(alpha = 0.3f)
    override val transparentWhite50 = ColorApp.Gray1000.copy(alpha = 0.5f)

    override val strokePrimary = ColorApp.Gray900
    override val strokeSecondary = ColorApp.Gray650

    override val brandPrimary = ColorApp.Brand600

    override val absoluteWhite = ColorApp.White
    override val absoluteBlack = ColorApp.Black1
    override val absoluteBranded = ColorApp.Brand600

    /**
     * Only primary, background and surface are set, so every other Material role keeps the
     * darkColorScheme default. Surface equals background, so Material surfaces match the screen.
     */
    override val materialColorScheme: ColorScheme = darkColorScheme(
        primary = textPrimary,
        background = backgroundPrimary,
        surface = backgroundPrimary
    )
}
