/*
 * Builds a dark palette: BaseDarkPalette with three colors swapped for gold.
 */
package com.valvonix.uikit.design_system.color

import androidx.compose.ui.graphics.Color

fun darkGoldColorPalette(): ColorPalette {
    // Each call returns a new delegating object.
    return object : ColorPalette by BaseDarkPalette {
        override val brandPrimary: Color = ColorApp.Gold
        override val accentBranded: Color = ColorApp.Gold
        override val controlsPrimaryActive: Color = ColorApp.Gold
    }
}
