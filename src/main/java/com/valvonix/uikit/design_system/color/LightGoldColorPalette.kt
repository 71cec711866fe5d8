/*
 * Builds a light palette: BaseLightPalette with three colors swapped for gold.
 */
package com.valvonix.uikit.design_system.color

import androidx.compose.ui.graphics.Color

fun lightGoldColorPalette(): ColorPalette {
    // Unlike lightColorPalette, each call returns a new delegating object.
    return object : ColorPalette by BaseLightPalette {
        override val brandPrimary: Color = ColorApp.Gold
        override val accentBranded: Color = ColorApp.Gold
        override val controlsPrimaryActive: Color = ColorApp.Gold
    }
}
