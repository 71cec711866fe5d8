/*
 * Supplies the light palette by returning BaseLightPalette itself, with no overrides.
 */
package com.valvonix.uikit.design_system.color

fun lightColorPalette(): ColorPalette = BaseLightPalette
