/*
 * Defines a fixed sample EmailChangeScreenUiState whose callbacks do nothing, for use wherever a
 * complete state is needed without a live screen; the JvmName sets the name of the class that
 * holds it on the JVM.
 */
@file:JvmName("EmailChangeScreenUiStateKt")

package com.valvonix.partners.profile.presentation.email.change

import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Only the three required callbacks are supplied, as empty lambdas, and the other three take their
 * no-op defaults.
 */
val testEmailChangeScreenUiState = EmailChangeScreenUiState(
    enabled = true,
    isRefresh = false,
    isSkeleton = false,
    isEmailError = false,
    isValidEmail = false,
    email = "test@gmail.com",
    description = "",
    hasEmailFocus = false,
    isDropdownHintsShow = false,
    emailHintList = emptyList(),
    dropdownPosition = DropdownHintsUiState.DropdownPosition.ON_BOTTOM,
    btnSendState = ButtonState.DEFAULT,
    onBack = {},
    onChangeEmail = {},
    onClickSend = {}
)
