/*
 * Exposes BaseDarkPalette as the dark ColorPalette through an internal function.
 */
package com.valvonix.uikit.design_system.color

internal fun darkColorPalette(): ColorPalette = BaseDarkPalette
