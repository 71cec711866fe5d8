/*
 * Holds, as one immutable value, everything the login screen draws and every callback it can
 * raise, plus a fixed sample instance. Flags, field texts, error marks, button states and hint
 * settings go in. User actions come back out through the function fields. To change what is shown,
 * the owner builds a new value, for example with copy().
 */
package com.valvonix.partners.auth.ui.login

import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Callbacks that have defaults may be left out. onBack, the email and password change handlers and
 * both button clicks must always be passed.
 */
data class LoginScreenUiState(
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,

    val enabled: Boolean,

    val email: String,
    val emailDescription: String,
    val emailIsError: Boolean,
    val hasEmailFocus: Boolean,

    val password: String,
    val passwordDescription: String,
    val passwordIsError: Boolean,

    val reCaptchaToken: String,

    val loginBtnState: ButtonState,
    val forgotPasswordBtnState: ButtonState,

    val isDropdownHintsShow: Boolean,
    val emailHintList: List<String>,
    val dropdownPosition: DropdownHintsUiState.DropdownPosition,

    val isLoginSuccessful: Boolean,
    val isNavigateTo2Fa: Boolean,

    val onEmailHintClick: (String) -> Unit = {},
    val onBack: () -> Unit,
    val onChangeEmail: (String) -> Unit,
    val onChangePassword: (String) -> Unit,

    val onClickLoginBtn: () -> Unit,
    val onClickForgotPasswordBtn: () -> Unit,
    val onKeyboardChangeShow: (Boolean) -> Unit = {},
    val onFocusChangeLogin: (Boolean) -> Unit = {},
    val onFocusChangePassword: (Boolean) -> Unit = {},
    val onChangeVisiblePassword: (Boolean) -> Unit = {},
    val onNavigateAfterSaveLoginPass: () -> Unit = {},
)

/**
 * Built positionally, so the arguments must keep the constructor order. Here enabled is true and
 * password is the only non-empty text. The hint, keyboard, focus, visibility and navigation
 * callbacks keep their no-op defaults.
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
    onBack = {},
    onChangeEmail = {},
    onChangePassword = {},
    onClickLoginBtn = {},
    onClickForgotPasswordBtn = {},
)
