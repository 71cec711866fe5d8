/*
 * Button states pair an alpha with an enabled flag; LOAD stays opaque but disabled.
 */
package com.valvonix.uikit.design_system.view.button

enum class ButtonState(val alpha: Float, val isEnable: Boolean) {
    DEFAULT(1f, true), DISABLE(0.5f, false), LOAD(1f, false)
}
