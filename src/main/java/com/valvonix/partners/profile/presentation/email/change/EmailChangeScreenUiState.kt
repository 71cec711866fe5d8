/*
 * Holds one immutable snapshot of the email change screen, pairing field text, validation, loading
 * and hint-dropdown flags and send button state with the callbacks fired on user actions.
 */
package com.valvonix.partners.profile.presentation.email.change

import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Three callbacks default to no-ops so callers may omit them; onBack, onChangeEmail and
 * onClickSend have no default and must always be passed.
 */
data class EmailChangeScreenUiState(
    val enabled: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val isEmailError: Boolean,
    val isValidEmail: Boolean,
    val email: String,
    val description: String,
    val hasEmailFocus: Boolean,
    val isDropdownHintsShow: Boolean,
    val emailHintList: List<String>,
    val dropdownPosition: DropdownHintsUiState.DropdownPosition,
    val btnSendState: ButtonState,
    val onEmailHintClick: (String) -> Unit = {},
    val onBack: () -> Unit,
    val onChangeEmail: (String) -> Unit,
    val onClickSend: () -> Unit,
    val onKeyboardChangeShow: (Boolean) -> Unit = {},
    val onFocusChangeEmail: (Boolean) -> Unit = {},
)
