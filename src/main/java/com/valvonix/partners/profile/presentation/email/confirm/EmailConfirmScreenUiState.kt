/*
 * Bundles the values an email confirmation screen is drawn from with the lambdas it is given for
 * user actions. Data flows in as plain fields, and events leave only through the callbacks.
 */
package com.valvonix.partners.profile.presentation.email.confirm

import com.valvonix.uikit.design_system.view.button.ButtonState

data class EmailConfirmScreenUiState(
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val email: String,
    val pinCodeMap: Map<Int, String>,
    val pinViewEnabled: Boolean,
    val pinViewIsError: Boolean,
    val pinErrorText: String,
    val btnResendState: ButtonState,

    val onBack: () -> Unit,
    val onPinEnter: (String) -> Unit,
    val onChangePin: (Map<Int, String>) -> Unit,
    val onClickBtnResend: () -> Unit,
    val onClickChangeEmail: () -> Unit,
    val onClickWhyVerifyEmail: () -> Unit,
)

/**
 * Arguments are positional, so they must stay in declaration order: three false flags, the email,
 * six empty slots, pin enabled and in error, error text, default resend button, then six no-op
 * callbacks.
 */
val testEmailConfirmScreenUiState = EmailConfirmScreenUiState(
    false,
    false,
    false,
    "test.user@mail.example",
    mapOf(1 to "", 2 to "", 3 to "", 4 to "", 5 to "", 6 to ""),
    true,
    true,
    "Error text",
    ButtonState.DEFAULT,
    {},
    {},
    {},
    {},
    {},
    {}
)
