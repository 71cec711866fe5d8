/*
 * Half opacity for disabled content; transformForEnabled halves alpha on its own without reading
 * this.
 */
package com.valvonix.uikit.design_system.color

const val DisableAlpha = 0.5f
