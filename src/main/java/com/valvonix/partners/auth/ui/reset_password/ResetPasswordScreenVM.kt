/*
 * Runs the reset-password screen. It keeps one immutable UI state in a StateFlow, and each user
 * callback swaps in a modified copy through update. Edits to the email strip spaces, refresh the
 * suggestion hints and recompute the send button. Send first validates the email, then starts a
 * coroutine that locks the screen, asks the interactor for reset instructions and turns the result
 * into a field error, a dialog or an error screen. The callbacks are bound into the initial state,
 * so the UI calls back only through the state it observes.
 */
package com.valvonix.partners.auth.ui.reset_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.auth.domain.entity.ResetInstructionsError
import com.valvonix.partners.auth.domain.interactor.AuditForAuthInteractor
import com.valvonix.partners.auth.domain.interactor.ChangePasswordInteractor
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.util.ValidUtils
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.EmailHintsInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.Result
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ResetPasswordScreenVM : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val auditForAuthInteractor = AuditForAuthInteractor()
    private val changePasswordInteractor = ChangePasswordInteractor()
    private val emailHintsInteractor = EmailHintsInteractor()

    /**
     * Built during construction, after the interactors above. The send button starts as DISABLE
     * because the email starts empty.
     */
    private val _uiStateFlow: MutableStateFlow<ResetPasswordScreenUiState> = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<ResetPasswordScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * Derives sendBtnState from the receiver's own fields, so it must be the last step of a copy
     * chain, or it sees stale values.
     */
    private fun ResetPasswordScreenUiState.checkConfirmBtnEnable(): ResetPasswordScreenUiState {
        return copy(sendBtnState = checkSendBtnState(this))
    }

    /**
     * Checks only that the email is non-empty and not flagged. The format is checked later, when
     * send is pressed.
     */
    private fun checkLoginBtnEnable(uiState: ResetPasswordScreenUiState): Boolean {
        return with(uiState) {
            email.isNotEmpty() && !emailIsError
        }
    }

    private fun checkSendBtnState(uiState: ResetPasswordScreenUiState): ButtonState {
        return if (checkLoginBtnEnable(uiState)) {
            ButtonState.DEFAULT
        } else {
            ButtonState.DISABLE
        }
    }

    /**
     * The arguments are positional, so their order must match the ResetPasswordScreenUiState
     * constructor exactly.
     */
    private fun initUiState(): ResetPasswordScreenUiState {
        return ResetPasswordScreenUiState(
            false,
            false,
            true,
            false,
            true,
            "",
            "",
            false,
            false,
            false,
            emptyList(),
            DropdownHintsUiState.DropdownPosition.ON_BOTTOM,
            ButtonState.DISABLE,
            this::onEmailHintClick,
            this::onBack,
            this::onChangeEmail,
            this::onClickSendBtn,
            this::onKeyboardChangeShow,
            this::onFocusChangeEmail,
        )
    }

    /**
     * Validates inside update, so the error text, the flag and the button state change together.
     * The result escapes the lambda through a captured var. Because the old emailIsError counts,
     * an error the server reported keeps this false until onChangeEmail clears the flag.
     */
    private fun isFieldsValid(): Boolean {
        var isEmailValid = false
        _uiStateFlow.update {
            isEmailValid = isValidEmail(it.email) && !it.emailIsError
            it.copy(
                emailDescription = if (isValidEmail(it.email)) "" else resourceInteractor.getStringResource(R.string.enter_valid_email),
                emailIsError = !isEmailValid
            ).checkConfirmBtnEnable()
        }
        return isEmailValid
    }

    private fun isValidEmail(email: String) =
        ValidUtils.checkValue(email, 1, "").valid && ValidUtils.isEmail(email)

    /**
     * Ignored while enabled is false, which is while a reset request is running.
     */
    private fun onBack() {
        with(uiStateFlow.value) {
            if (enabled) {
                coordinatorInteractor.onBack()
            }
        }
    }

    private fun onChangeEmail(email: String) {
        _uiStateFlow.update {
            val modifierEmail = email.replace(" ", "")
            it.copy(
                email = modifierEmail,
                emailDescription = if (it.emailIsError && !isValidEmail(modifierEmail)) {
                    resourceInteractor.getStringResource(R.string.enter_valid_email)
                } else {
                    ""
                },
                emailIsError = it.emailIsError && !isValidEmail(modifierEmail),
                emailHintList = emailHintsInteractor.filterEmailHints(modifierEmail)
            ).checkConfirmBtnEnable()
        }
    }

    /**
     * The audit call runs on every click, even when validation then fails.
     */
    private fun onClickSendBtn() {
        auditForAuthInteractor.resetPasswordOnClickSend(
            uiStateFlow.value.email.lowercase()
        )
        if (isFieldsValid()) {
            sendResetInstructions()
        }
    }

    /**
     * The address is written directly, then passed through onChangeEmail so spaces, error state,
     * hints and the button are handled as for typed input.
     */
    private fun onEmailHintClick(hunt: String) {
        viewModelScope.launch {
            _uiStateFlow.update {
                it.copy(email = hunt)
            }
            onChangeEmail(hunt)
        }
    }

    /**
     * Focus and hint visibility move together. Losing focus always hides the dropdown.
     */
    private fun onFocusChangeEmail(hasFocus: Boolean) {
        _uiStateFlow.update {
            it.copy(hasEmailFocus = hasFocus, isDropdownHintsShow = hasFocus)
        }
    }

    /**
     * Reads hasEmailFocus before updating, so the result depends on the last focus callback.
     */
    private fun onKeyboardChangeShow(isKeyboardVisible: Boolean) {
        // Hints are shown only while the keyboard is open and the email field has focus
        val visible = if (isKeyboardVisible) {
            uiStateFlow.value.hasEmailFocus
        } else {
            false
        }
        _uiStateFlow.update {
            it.copy(isDropdownHintsShow = visible)
        }
    }

    private fun sendResetInstructions() {
        viewModelScope.launch {
            // Locks the screen before the call, which disables back and marks the state as
            // loading.
            _uiStateFlow.update {
                it.copy(isLoading = true, enabled = false)
            }
            // Snapshot taken once, so the email that is sent and the one shown in the success
            // message are the same.
            val uiState = uiStateFlow.value
            val result = changePasswordInteractor.sendResetInstructions(
                email = uiState.email.lowercase()
            )
            when (result) {
                Result.Empty -> {
                    Timber.e("ResetPasswordScreenVM: Incorrect data")
                    setErrorUiState()
                }

                is Result.Error -> {
                    when (val error = result.error) {
                        is ResetInstructionsError.IncorrectEmail -> {
                            // Only the field error is set here. The button is recomputed by the
                            // final update below, which disables it while the flag stays set.
                            _uiStateFlow.update {
                                it.copy(
                                    emailIsError = true,
                                    emailDescription = error.message
                                )
                            }
                        }

                        is ResetInstructionsError.Other -> {
                            showErrorDialog(error.message)
                        }

                        is ResetInstructionsError.Unknown -> {
                            Timber.e(error.error.stackTraceToString())
                            setErrorUiState()
                        }
                    }
                }

                is Result.Success -> {
                    // Success reuses the OK dialog to show a formatted message with the lowercased
                    // email. OK clears the dialog and then goes back. By then the final update has
                    // already set enabled back to true, so onBack does navigate.
                    showErrorDialog(
                        message = resourceInteractor.getStringResource(R.string.long_text10)
                            .format(
                                uiState.email.lowercase()
                            ),
                        onClickOk = {
                            coordinatorInteractor.showAlertDialog(null)
                            onBack()
                        },
                    )
                }
            }
            // Runs after every outcome and unlocks the screen. The button state is taken from the
            // current state, so an error set above is taken into account.
            _uiStateFlow.update {
                it.copy(isLoading = false, enabled = true, sendBtnState = checkSendBtnState(it))
            }
        }
    }

    /**
     * Pushes a full-screen error onto the coordinator instead of a dialog. It is used for empty
     * and unknown results.
     */
    private fun setErrorUiState() {
        coordinatorInteractor.add(
            ComposeScreen.ErrorScreen(
                navBarTitle = resourceInteractor.getStringResource(R.string.change_password_screen_title),
                bodyTitle = resourceInteractor.getStringResource(R.string.something_went_wrong),
                buttonText = resourceInteractor.getStringResource(R.string.support),
            )
        )
    }

    /**
     * Shows a dialog with a single bold OK action. When onClickOk is null, the action's click runs
     * nothing in this code.
     */
    private fun showErrorDialog(
        title: String? = null,
        message: String? = null,
        onClickOk: (() -> Unit)? = null,
    ) {
        coordinatorInteractor.showAlertDialog(
            AlertDialogScreen.Custom(
                AlertUiState(
                    title = title,
                    message = message,
                    action1 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.ok),
                        isBold = true,
                        onClick = { onClickOk?.invoke() },
                        testTag = "ResetPasswordScreen.AlertDialog.Button.Ok"
                    )
                )
            )
        )
    }
}
