package com.valvonix.partners.auth.ui.login

import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * The first nineteen arguments are positional, so their order must match the LoginScreenUiState
 * constructor. All callbacks do nothing.
 */
val testLoginScreenUiState = LoginScreenUiState(
    false,
    false,
    false,
    true,
    "",
    "",
    false,
    false,
    "qwqwq",
    "",
    false,
    "",
    ButtonState.DEFAULT,
    ButtonState.DEFAULT,
    false,
    emptyList(),
    DropdownHintsUiState.DropdownPosition.ON_TOP,
    false,
    false,
    onClosePressed = {},
    onPhoneChanged = {},
    onSmsCodeChanged = {},
    onLoginBtnPressed = {},
    onResendSmsCodeClick = {},
)
