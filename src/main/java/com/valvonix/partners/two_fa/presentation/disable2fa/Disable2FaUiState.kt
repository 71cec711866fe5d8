/*
 * Holds the screen's password text, error and button state, plus event callbacks; onTurnOff has no
 * default and must be supplied.
 */
package com.valvonix.partners.two_fa.presentation.disable2fa

import com.valvonix.uikit.design_system.view.button.ButtonState

data class Disable2FaUiState(
    val textPassword: String = "",
    val errorTextPassword: String? = null,
    val buttonState: ButtonState = ButtonState.DISABLE,

    val onBack: () -> Unit = {},
    val onInputPassword: (String) -> Unit = {},
    val onTurnOff: () -> Unit
)
