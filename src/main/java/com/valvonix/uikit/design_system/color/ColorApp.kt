/*
 * Holds the raw ARGB swatches that palettes choose from; it is internal, so code outside the
 * module reaches colors only through ColorPalette roles.
 */
package com.valvonix.uikit.design_system.color

import androidx.compose.ui.graphics.Color

internal object ColorApp {
    /**
     * Each value packs alpha into the top byte, with FF meaning fully opaque.
     */
    val Gray1 = Color(0xFFE8E9EB)
    val Gray2 = Color(0xFFFC6C9CD)
    val Gray25 = Color(0xFFF9F9FA)
    val Gray50 = Color(0xFFF4F5F5)
    val Gray100 = Color(0xFFE8EBEB)
    val Gray200 = Color(0xFFD2D5D7)
    val Gray300 = Color(0xFFBBBFC3)
    val Gray400 = Color(0xFFA5AAAF)
    val Gray500 = Color(0xFF8E949A)
    val Gray600 = Color(0xFF777F86)
    val Gray650 = Color(0xFF6C747C)
    val Gray800 = Color(0xFF4C545C)
    val Gray900 = Color(0xFF383F46)
    val Gray1000 = Color(0xFF252A2E)
    val White = Color(0xFFFFFFFF)
    /**
     * Black is pure black, while the light palette uses Black1 for its black roles.
     */
    val Black = Color(0xFF000000)
    val Black1 = Color(0xFF040404)
    val Brand600 = Color(0xFFFA6A1C)
    val Gold = Color(0xFFBA8B27)
    val Red = Color(0xFFD40D2E)
    val Green700 = Color(0xFF0DD460)
    val Green800 = Color(0xFF02AD49)
    val Yellow700 = Color(0xFFD4B00D)
    val Blue600 = Color(0xFF237AF3)
    val Blue700 = Color(0xFF0B60D6)
}
