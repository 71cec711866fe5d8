/*
 * Bundles everything the reset-password screen draws: loading, refresh, skeleton and error flags,
 * the email field with its description, error and focus, the suggestion dropdown and send button,
 * plus callbacks for the screen to call on user actions.
 */
package com.valvonix.partners.auth.ui.reset_password

import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * The back, email-change and send callbacks must be supplied, while hint clicks, keyboard
 * visibility and focus changes default to no-ops; lambdas compare by identity, so states with
 * different callback instances are never equal.
 */
data class ResetPasswordScreenUiState(
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val isError: Boolean,
    val enabled: Boolean,
    val email: String,
    val emailDescription: String,
    val emailIsError: Boolean,
    val hasEmailFocus: Boolean,
    val isDropdownHintsShow: Boolean,
    val emailHintList: List<String>,
    val dropdownPosition: DropdownHintsUiState.DropdownPosition,
    val sendBtnState: ButtonState,
    val onEmailHintClick: (String) -> Unit = {},
    val onBack: () -> Unit,
    val onChangeEmail: (String) -> Unit,
    val onClickSendBtn: () -> Unit,
    val onKeyboardChangeShow: (Boolean) -> Unit = {},
    val onFocusChangeEmail: (Boolean) -> Unit = {},
)
