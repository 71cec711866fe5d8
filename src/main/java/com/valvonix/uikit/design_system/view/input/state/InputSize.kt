/*
 * Lists the two sizes, XL and L, an input field can take.
 */
package com.valvonix.uikit.design_system.view.input.state

enum class InputSize {
    XL,
    L
}
