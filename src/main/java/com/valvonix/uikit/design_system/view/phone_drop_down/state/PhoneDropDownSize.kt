/*
 * Defines the two size variants, XL and L, that PhoneDropDownUiState.size holds.
 */
package com.valvonix.uikit.design_system.view.phone_drop_down.state

enum class PhoneDropDownSize {
    XL,
    L,
}
