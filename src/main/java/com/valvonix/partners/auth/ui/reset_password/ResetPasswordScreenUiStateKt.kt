/*
 * Defines one fixed reset-password state, with an empty email, all flags off except enabled, no
 * hints, and a default send button, under the JVM class name ResetPasswordScreenUiStateKt.
 */
@file:JvmName("ResetPasswordScreenUiStateKt")

package com.valvonix.partners.auth.ui.reset_password

import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Every callback does nothing; the three with defaults are left out, so they take the no-op
 * lambdas from the constructor.
 */
val testResetPasswordScreenUiState = ResetPasswordScreenUiState(
    isLoading = false,
    isRefresh = false,
    isSkeleton = false,
    isError = false,
    enabled = true,
    email = "",
    emailDescription = "",
    emailIsError = false,
    hasEmailFocus = false,
    isDropdownHintsShow = false,
    emailHintList = emptyList(),
    dropdownPosition = DropdownHintsUiState.DropdownPosition.ON_TOP,
    sendBtnState = ButtonState.DEFAULT,
    onBack = {},
    onChangeEmail = {},
    onClickSendBtn = {},
)
