package com.valvonix.uikit.design_system.color

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme

/**
 * Single shared instance. Every value is fixed when the object is first used.
 */
object BaseDarkPalette : ColorPalette {

    override val textHeadline = ColorApp.white
    override val textPrimary = ColorApp.gray1
    override val textSecondary = ColorApp.gray400
    override val textTertiary = ColorApp.gray600
    override val textInverted = ColorApp.gray1000

    override val backgroundPrimary = ColorApp.black
    override val backgroundPrimaryElevated = ColorApp.gray1000
    override val backgroundModal = ColorApp.gray1000
    override val backgroundSecondary = ColorApp.gray900
    override val backgroundSecondaryElevated = ColorApp.gray1000
    override val backgroundTertiary = ColorApp.gray800
    override val backgroundInverted = ColorApp.gray25
    override val backgroundOverlay = ColorApp.gray1000.copy(alpha = 0.3f)

    override val controlsPrimaryActive = ColorApp.brand600
    override val controlsSecondaryActive = ColorApp.gray1
    override val controlsTertiaryActive = ColorApp.gray400
    override val controlsInactive = ColorApp.gray900
    override val controlsAlternative = ColorApp.gray1000

    override val controlsActiveTabBar = ColorApp.gray200
    override val controlsInactiveTabBar = ColorApp.gray600

    override val accentBranded = ColorApp.brand600
    override val accentNegative = ColorApp.red
    override val accentPositive = ColorApp.green800
    override val accentLink = ColorApp.blue700
    override val accentWarning = ColorApp.yellow700

    override val iconsPrimary = ColorApp.white
    override val iconsSecondary = ColorApp.gray400
    override val iconsTertiary = ColorApp.gray650
    override val iconsInverted = ColorApp.gray1000

    /**
     * These read accent colours declared above. An object initialises its properties top to
     * bottom, so moving them above their source would read an uninitialised value.
     */
    override val transparentBranded = accentBranded.copy(alpha = 0.08f)
    /**
     * The link and positive tints use their own base shades rather than accentLink and
     * accentPositive, so changing those accents leaves these tints unchanged.
     */
    override val transparentLink = ColorApp.blue600.copy(alpha = 0.08f)
    override val transparentPositive = ColorApp.green700.copy(alpha = 0.08f)
    override val transparentWarning = accentWarning.copy(alpha = 0.08f)
    override val transparentNegative = accentNegative.copy(alpha = 0.08f)
    override val transparentGray10 = ColorApp.white.copy(alpha = 0.1f)
    override val transparentGray20 = ColorApp.white.copy(alpha = 0.2f)
    override val transparentGray30 = ColorApp.white.copy(alpha = 0.3f)
    override val transparentGray50 = ColorApp.white.copy(alpha = 0.5f)
    override val transparentWhite10 = ColorApp.gray1000.copy(alpha = 0.1f)
    override val transparentWhite20 = ColorApp.gray1000.copy(alpha = 0.2f)
    override val transparentWhite30 = ColorApp.gray1000.copy(alpha = 0.3f)
    override val transparentWhite50 = ColorApp.gray1000.copy(alpha = 0.5f)

    override val strokePrimary = ColorApp.gray900
    override val strokeSecondary = ColorApp.gray650

    override val brandPrimary = ColorApp.brand600

    override val absoluteWhite = ColorApp.white
    override val absoluteBlack = ColorApp.black1
    override val absoluteBranded = ColorApp.brand600

    /**
     * This must stay last because it reads textPrimary and backgroundPrimary during
     * initialisation. Only primary, background and surface are set, so every other Material role
     * keeps the darkColorScheme default.
     */
    override val materialColorScheme: ColorScheme = darkColorScheme(
        primary = textPrimary,
        background = backgroundPrimary,
        surface = backgroundPrimary
    )
}
