/*
 * Drives a password form that either changes a signed-in user's password or sets a new one from a
 * reset token, and publishes one immutable UI state through uiStateFlow. Each state carries this
 * class's handlers as function references, so the screen calls back in here. Every edit goes
 * through _uiStateFlow.update in three steps: clear the errors, apply the value, then recompute
 * the confirm button. The mode flag isChangePassword is seeded at construction and then kept in
 * step with the authorisation flow. On confirm, the interactor's result is mapped onto field error
 * flags, alert dialogs, an error screen or navigation, and loading is switched off at the end.
 */
package com.valvonix.partners.auth.ui.change_password

import com.valvonix.partners.R
import com.valvonix.partners.auth.domain.entity.ChangePasswordError
import com.valvonix.partners.auth.domain.entity.ResetPasswordError
import com.valvonix.partners.auth.domain.interactor.AuditForAuthInteractor
import com.valvonix.partners.auth.domain.interactor.ChangePasswordInteractor
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * coroutineScope is supplied by the caller, and both the authorisation collector and every confirm
 * request are launched in it, so cancelling that scope stops them. resetPasswordToken is read only
 * when isChangePassword is false.
 */
internal class ChangePasswordScreenVM(
    private val coroutineScope: CoroutineScope,
    private val resetPasswordToken: String?
) {
    private val resourceInteractor = ResourceInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    /**
     * UserAuthorisedInteractor is referenced by name and not constructed, unlike the other
     * interactors, so this field holds that existing object and no new instance is made.
     */
    private val userAuthorisedInteractor = UserAuthorisedInteractor
    private val changePasswordInteractor = ChangePasswordInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val audit = AuditForAuthInteractor()

    /**
     * The starting state has empty fields, no errors and a DISABLE button. isChangePassword is
     * read synchronously here so the first frame already has a mode before the collector emits.
     * Property initialisers run in order, so these references are bound to this instance.
     */
    private val _uiStateFlow = MutableStateFlow(
        ChangePasswordScreenUiState(
            currentPassword = "",
            currentPasswordIsError = false,
            currentPasswordDescrTxt = null,
            newPassword = "",
            newPasswordIsError = false,
            newPasswordDescrTxt = null,
            confirmPassword = "",
            confirmPasswordIsError = false,
            isChangePasswordSuccessful = false,
            confirmBtnState = ButtonState.DISABLE,
            isLoading = false,
            isChangePassword = userAuthorisedInteractor.isUserAuthorised(),
            onChangeCurrentPassword = ::onChangeCurrentPassword,
            onChangeNewPassword = ::onChangeNewPassword,
            onChangeConfirmPassword = ::onChangeConfirmPassword,
            onClickConfirmBtn = ::onClickConfirmBtn,
            onFocusChangedCurrentPassword = ::onFocusChangedCurrentPassword,
            onFocusChangedNewPassword = ::onFocusChangedNewPassword,
            onFocusChangedConfirmPassword = ::onFocusChangedConfirmPassword,
            onClickShowPasswordCurrentPassword = ::onClickShowPasswordCurrentPassword,
            onClickShowPasswordNewPassword = ::onClickShowPasswordNewPassword,
            onClickShowPasswordConfirmPassword = ::onClickShowPasswordConfirmPassword,
            onBack = ::onBack,
            onClickMainPageBtn = ::onClickMainPageBtn,
            onNavigateAfterSavePass = ::onNavigateAfterSavePass,
            confirmPasswordDescrTxt = getPasswordRequirements()
        )
    )
    /**
     * The screen only reads from this view. All writes go through _uiStateFlow.update, which
     * recomputes from the latest state.
     */
    val uiStateFlow: StateFlow<ChangePasswordScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * This init block comes after _uiStateFlow in the class body, so the state exists before the
     * collector can write to it.
     */
    init {
        subscribeRelatedData()
    }

    /**
     * This extension form lets the button check be chained after copy() inside an update lambda.
     */
    private fun ChangePasswordScreenUiState.checkConfirmBtnEnable(): ChangePasswordScreenUiState {
        return copy(
            confirmBtnState = checkConfirmBtnState(this)
        )
    }

    private fun checkConfirmBtnState(uiState: ChangePasswordScreenUiState): ButtonState {
        return if (isConfirmBtnEnabled(uiState)) ButtonState.DEFAULT
        else ButtonState.DISABLE
    }

    /**
     * The && binds tighter than the ||, so the current password is required only in change mode.
     * With isChangePassword = false, current = "", new = "a", confirm = "a" and no error flags,
     * the result is true. The same input with isChangePassword = true gives false. Any error flag
     * forces false, so a flagged field keeps the button disabled until an edit clears it.
     */
    private fun isConfirmBtnEnabled(uiState: ChangePasswordScreenUiState): Boolean {
        return (uiState.currentPassword.isNotEmpty() && uiState.isChangePassword || !uiState.isChangePassword)
            && uiState.newPassword.isNotEmpty()
            && uiState.confirmPassword.isNotEmpty()
            && !uiState.currentPasswordIsError
            && !uiState.newPasswordIsError
            && !uiState.confirmPasswordIsError
    }

    /**
     * The error branches replace confirmPasswordDescrTxt with a server message. This puts back the
     * default requirements text along with clearing every error flag.
     */
    private fun ChangePasswordScreenUiState.clearErrors(): ChangePasswordScreenUiState {
        return copy(
            currentPasswordIsError = false,
            currentPasswordDescrTxt = null,
            newPasswordIsError = false,
            newPasswordDescrTxt = null,
            confirmPasswordIsError = false,
            confirmPasswordDescrTxt = getPasswordRequirements()
        )
    }

    /**
     * Any keystroke clears the errors on all three fields, not only this one. clearErrors must run
     * before checkConfirmBtnEnable, because the old error flags would otherwise keep the button
     * DISABLE.
     */
    private fun onChangeCurrentPassword(value: String) {
        _uiStateFlow.update { state ->
            state
                .clearErrors()
                .copy(
                    currentPassword = value
                )
                .checkConfirmBtnEnable()
        }
    }

    /**
     * This follows the same clear, set and recheck order as the current-password handler.
     */
    private fun onChangeNewPassword(value: String) {
        _uiStateFlow.update { state ->
            state
                .clearErrors()
                .copy(
                    newPassword = value
                )
                .checkConfirmBtnEnable()
        }
    }

    /**
     * This also restores the requirements text under the confirm field through clearErrors.
     */
    private fun onChangeConfirmPassword(value: String) {
        _uiStateFlow.update { state ->
            state
                .clearErrors()
                .copy(
                    confirmPassword = value
                )
                .checkConfirmBtnEnable()
        }
    }

    /**
     * The audit event is logged before the enable check, so taps that the guard rejects are
     * recorded too. The guard reads the live state and does not rely on the button's drawn state.
     */
    private fun onClickConfirmBtn() {
        coroutineScope.launch {
            audit.changePasswordOnClickConfirmBtn()
            if (!isConfirmBtnEnabled(uiStateFlow.value)) return@launch
            // Loading is set before the state snapshot is taken. The snapshot below then supplies
            // the field values sent in the request.
            _uiStateFlow.update { state ->
                state.copy(isLoading = true)
            }
            val state = uiStateFlow.value
            // The mode decides which interactor call is made and which error type the result
            // carries.
            if (uiStateFlow.value.isChangePassword) {
                when (val result = changePasswordInteractor.changePassword(
                    currentPassword = state.currentPassword,
                    newPassword = state.newPassword,
                    confirmPassword = state.confirmPassword
                )) {
                    // An Empty result is treated as a failure and opens the generic error screen.
                    Result.Empty -> {
                        Timber.e("ChangePasswordScreenVM: Incorrect data")
                        setErrorUiState()
                    }

                    is Result.Error -> {
                        // Every change-mode error is audited before it is mapped to UI, including
                        // Unknown and Other.
                        audit.changePasswordEventError(result.error)
                        when (val error = result.error) {
                            is ChangePasswordError.IncorrectCurrentPassword -> {
                                // Only the current-password field is flagged, so the other fields
                                // keep their state.
                                _uiStateFlow.update { state ->
                                    state.copy(
                                        currentPasswordIsError = true,
                                        currentPasswordDescrTxt = error.message
                                    )
                                }
                            }

                            is ChangePasswordError.SamePassword,
                            is ChangePasswordError.PasswordContainsWhitespaces,
                            is ChangePasswordError.IncorrectPasswordOrConfirmPassword -> {
                                // The server message replaces the requirements text under the
                                // confirm field. Both the new and confirm fields are flagged.
                                _uiStateFlow.update { state ->
                                    state.copy(
                                        newPasswordIsError = true,
                                        confirmPasswordDescrTxt = error.message,
                                        confirmPasswordIsError = true
                                    )
                                }
                            }

                            is ChangePasswordError.Other -> {
                                // A null callback means tapping OK triggers nothing from this
                                // class.
                                showErrorDialog(error.message, null)
                            }

                            is ChangePasswordError.WeakPassword -> {
                                // Here the requirements text is kept instead of a server message,
                                // and both the new and confirm fields are flagged.
                                _uiStateFlow.update { state ->
                                    state.copy(
                                        newPasswordIsError = true,
                                        confirmPasswordDescrTxt = getPasswordRequirements(),
                                        confirmPasswordIsError = true
                                    )
                                }
                            }

                            is ChangePasswordError.Unknown -> {
                                // Unknown wraps a throwable-like value that is logged before the
                                // error screen opens.
                                Timber.e(
                                    error.error
                                )
                                setErrorUiState()
                            }
                        }
                    }

                    is Result.Success -> {
                        // Success is audited when the response arrives. isChangePasswordSuccessful is set
                        // later, only when the dialog's OK is tapped.
                        audit.changePasswordEventSuccess()
                        // The lambda runs only when the dialog's OK is tapped, which is later than
                        // this call.
                        showSuccessDialog {
                            _uiStateFlow.update { state ->
                                state.copy(isChangePasswordSuccessful = true)
                            }
                        }
                    }
                }
            } else {
                // A null token skips the request entirely. The final update below still clears
                // isLoading.
                resetPasswordToken?.let { token ->
                    when (val result = changePasswordInteractor.resetPassword(
                        resetPasswordToken = token,
                        newPassword = state.newPassword,
                        confirmPassword = state.confirmPassword
                    )) {
                        Result.Empty -> {
                            Timber.e("ChangePasswordScreenVM: Incorrect data")
                            setErrorUiState()
                        }

                        is Result.Error -> {
                            // Reset-mode errors are not audited, unlike the change-mode branch.
                            when (val error = result.error) {
                                is ResetPasswordError.InvalidToken -> {
                                    // After OK, ResetPasswordScreen is pushed through the
                                    // coordinator.
                                    showErrorDialog(error.message) {
                                        coordinatorInteractor.add(ComposeScreen.ResetPasswordScreen)
                                    }
                                }

                                is ResetPasswordError.SamePassword,
                                is ResetPasswordError.PasswordContainsWhitespaces,
                                is ResetPasswordError.IncorrectPasswordOrConfirmPassword -> {
                                    // This mirrors the change-mode mapping: the server message is
                                    // shown under confirm, and the new and confirm fields are
                                    // flagged.
                                    _uiStateFlow.update { state ->
                                        state.copy(
                                            newPasswordIsError = true,
                                            confirmPasswordDescrTxt = error.message,
                                            confirmPasswordIsError = true
                                        )
                                    }
                                }

                                is ResetPasswordError.Other -> {
                                    showErrorDialog(error.message, null)
                                }

                                is ResetPasswordError.WeakPassword -> {
                                    // A weak password keeps the default requirements text as the
                                    // hint.
                                    _uiStateFlow.update { state ->
                                        state.copy(
                                            newPasswordIsError = true,
                                            confirmPasswordDescrTxt = getPasswordRequirements(),
                                            confirmPasswordIsError = true
                                        )
                                    }
                                }

                                is ResetPasswordError.Unknown -> {
                                    // This is logged and then handled the same way as an Empty
                                    // result.
                                    Timber.e(
                                        error.error
                                    )
                                    setErrorUiState()
                                }
                            }
                        }

                        is Result.Success -> {
                            // Reset success sets the same flag, after OK, as change success does.
                            showSuccessDialog {
                                _uiStateFlow.update { state ->
                                    state.copy(isChangePasswordSuccessful = true)
                                }
                            }
                        }
                    }
                }
            }
            // This runs once the when has finished, for every outcome including a null token. The
            // button state is recomputed from the state that already holds any new error flags, so
            // a flagged field leaves it DISABLE.
            _uiStateFlow.update { state ->
                state.copy(
                    isLoading = false,
                    confirmBtnState = checkConfirmBtnState(state)
                )
            }
        }
    }

    /**
     * Only gaining focus is audited, and losing focus does nothing.
     */
    private fun onFocusChangedCurrentPassword(isFocus: Boolean) {
        if (isFocus) audit.changePasswordOnFocusChangedCurrentPassword()
    }

    private fun onFocusChangedNewPassword(isFocus: Boolean) {
        if (isFocus) audit.changePasswordOnFocusChangedNewPassword()
    }

    private fun onFocusChangedConfirmPassword(isFocus: Boolean) {
        if (isFocus) audit.changePasswordOnFocusChangedConfirmPassword()
    }

    /**
     * All three show-password toggles log the same event, so the field is not distinguished in the
     * audit.
     */
    private fun onClickShowPasswordCurrentPassword(isShowPassword: Boolean) {
        audit.changePasswordOnClickShowPassword(isShowPassword)
    }

    private fun onClickShowPasswordNewPassword(isShowPassword: Boolean) {
        audit.changePasswordOnClickShowPassword(isShowPassword)
    }

    private fun onClickShowPasswordConfirmPassword(isShowPassword: Boolean) {
        audit.changePasswordOnClickShowPassword(isShowPassword)
    }

    /**
     * This delegates to the coordinator's back navigation without touching the state.
     */
    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    /**
     * HomeScreen is pushed on top of the current stack.
     */
    private fun onClickMainPageBtn() {
        coordinatorInteractor.add(ComposeScreen.HomeScreen)
    }

    /**
     * Change mode returns to the previous screen. Reset mode clears the back stack down to
     * StartScreen and then pushes LoginScreen, so Back from login lands on the start screen.
     * Reversing these two calls would clear LoginScreen away.
     */
    private fun onNavigateAfterSavePass() {
        if (uiStateFlow.value.isChangePassword) {
            coordinatorInteractor.onBack()
        } else {
            coordinatorInteractor.add(
                screen = ComposeScreen.StartScreen,
                isClearBackStack = true
            )
            coordinatorInteractor.add(
                screen = ComposeScreen.LoginScreen
            )
        }
    }

    /**
     * The resource is read again on each call rather than cached.
     */
    private fun getPasswordRequirements() =
        resourceInteractor.getStringResource(R.string.change_password_password_requirements)

    /**
     * The generic error screen is added with the password screen's title and a support button
     * label.
     */
    private fun setErrorUiState() {
        coordinatorInteractor.add(
            screen = ComposeScreen.ErrorScreen(
                navBarTitle = resourceInteractor.getStringResource(R.string.change_password_screen_title),
                bodyTitle = resourceInteractor.getStringResource(R.string.something_went_wrong),
                buttonText = resourceInteractor.getStringResource(R.string.support)
            )
        )
    }

    /**
     * When onClickOk is null, the OK action does nothing beyond what the dialog itself does. When
     * it is given, the callback runs on tap.
     */
    private fun showErrorDialog(message: String, onClickOk: (() -> Unit)?) {
        coordinatorInteractor.showAlertDialog(
            AlertDialogScreen.Custom(
                alertDialogUiState = AlertUiState(
                    message = message,
                    action1 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.ok),
                        isBold = true,
                        onClick = { onClickOk?.invoke() },
                        testTag = "ChangePasswordScreen.AlertDialog.Button.Ok"
                    )
                )
            )
        )
    }

    /**
     * onClose is passed straight through as the OK action.
     */
    private fun showSuccessDialog(onClose: () -> Unit) {
        coordinatorInteractor.showAlertDialog(
            AlertDialogScreen.Custom(
                alertDialogUiState = AlertUiState(
                    message = resourceInteractor.getStringResource(R.string.change_password_success),
                    action1 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.ok),
                        isBold = true,
                        onClick = onClose,
                        testTag = "ChangePasswordScreen.AlertDialog.Button.Ok"
                    )
                )
            )
        )
    }

    /**
     * collectLatest applies each authorisation value as it arrives. Every emission sets isLoading
     * to false, including one that arrives while a confirm request is still running.
     */
    private fun subscribeRelatedData() {
        coroutineScope.launch {
            userAuthorisedInteractor.isUserAuthorisedFlow().collectLatest { isAuthorised ->
                if (isAuthorised) {
                    _uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            isChangePassword = true
                        )
                    }
                } else if (resetPasswordToken.isNullOrEmpty()) {
                    _uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            isChangePassword = false
                        )
                    }
                } else {
                    _uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            isChangePassword = false
                        )
                    }
                }
            }
        }
    }
}
