package com.valvonix.partners.auth.ui.change_password

import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Sample state for previews. The positional callbacks after letOut fill the remaining constructor
 * parameters in order, so their count must match.
 */
val testChangePasswordScreenUiState = ChangePasswordScreenUiState(
    showProgress = false,
    theNewPasswordStateError = true,
    theNewPassword = "qwqwq",
    theNewPasswordError = null,
    theNewPasswordConfirmationStateError = false,
    theNewPasswordConfirmation = "qwqw",
    theNewPasswordConfirmationError = null,
    passwordIsVisible = false,
    textNewPassword = "qwwe",
    textRequirement = "Password requirements:\nAt least 8 characters Uppercase characters (A-Z) Lowercase characters (a-z) and numbers (0-9) \nThe password must not contain spaces",
    passwordConfirmationIsVisible = false,
    continueButtonState = ButtonState.DEFAULT,
    letOut = false,
    // screen callbacks, all no-ops in the preview state
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {}
)


/**
 * This is an unchanged copy, so any field that should differ in the error preview must be passed
 * to copy().
 */
val testChangePasswordScreenUiStateError = testChangePasswordScreenUiState.copy()
