package com.valvonix.partners.auth.ui.change_password

import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Immutable snapshot of the change-password screen holding field values, error flags, texts and
 * callbacks. Being a data class, equals compares the lambdas by reference, so passing fresh
 * lambdas makes otherwise identical states unequal. Unlike the other descriptions,
 * confirmPasswordDescrTxt cannot be null.
 */
data class ChangePasswordScreenUiState(
    val isLoading: Boolean,
    val isChangePassword: Boolean,

    val currentPassword: String,
    val currentPasswordDescrTxt: String?,
    val currentPasswordIsError: Boolean,

    val newPassword: String,
    val newPasswordDescrTxt: String?,
    val newPasswordIsError: Boolean,

    val confirmPassword: String,
    val confirmPasswordDescrTxt: String,
    val confirmPasswordIsError: Boolean,

    val confirmBtnState: ButtonState,
    val isChangePasswordSuccessful: Boolean,
    val onBack: () -> Unit,
    val onClickConfirmBtn: () -> Unit,
    val onClickMainPageBtn: () -> Unit,

    val onChangeCurrentPassword: (String) -> Unit,
    val onChangeNewPassword: (String) -> Unit,
    val onChangeConfirmPassword: (String) -> Unit,

    val onFocusChangedCurrentPassword: (Boolean) -> Unit,
    val onFocusChangedNewPassword: (Boolean) -> Unit,
    val onFocusChangedConfirmPassword: (Boolean) -> Unit,

    val onClickShowPasswordCurrentPassword: (Boolean) -> Unit,
    val onClickShowPasswordNewPassword: (Boolean) -> Unit,
    val onClickShowPasswordConfirmPassword: (Boolean) -> Unit,

    val onNavigateAfterSavePass: () -> Unit
)

/**
 * Sample state for previews. The values and callbacks fill the constructor parameters in order,
 * so their count must match.
 */
val testChangePasswordScreenUiState = ChangePasswordScreenUiState(
    false,
    true,
    "qwqwq",
    null,
    false,
    "qwqw",
    null,
    false,
    "qwwe",
    "Password requirements:\nAt least 8 characters Uppercase characters (A-Z) Lowercase characters (a-z) and numbers (0-9) \nThe password must not contain spaces",
    false,
    ButtonState.DEFAULT,
    false,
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
 * This is a copy with the error flags set, so any field that should differ in the error preview must be passed
 * to copy().
 */
val testChangePasswordScreenUiStateError = testChangePasswordScreenUiState.copy(
    currentPasswordIsError = true,
    newPasswordIsError = true,
    confirmPasswordIsError = true
)
