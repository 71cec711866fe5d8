/*
 * Drives a screen where the user types a new email address, sees it checked and offered dropdown
 * suggestions, and submits it for confirmation. Every UI callback is bound into the initial state
 * object, so the view reads one StateFlow and calls back into the private handlers here, each of
 * which replaces that state through copy. A send re-checks the address and then runs the request
 * in viewModelScope. While it runs, the button shows a loading state; the result then leads to a
 * confirmation dialog, an error dialog, or an error screen pushed through the coordinator.
 */
package com.valvonix.partners.profile.presentation.email.change

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.util.ValidUtils
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.EmailHintsInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.GeneralError
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.profile.domain.interactor.VerificationEmailInteractor
import com.valvonix.partners.profile.domain.interactor.VerificationInteractor
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class EmailChangeScreenVM : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val verificationEmailInteractor = VerificationEmailInteractor()
    private val verificationInteractor = VerificationInteractor()
    private val emailHintsInteractor = EmailHintsInteractor()

    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<EmailChangeScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * Delegates to ValidUtils.checkValue with the localized message and the isEmail predicate;
     * callers read only valid and errorMsg from the result.
     */
    private fun checkValidEmail(email: String): ValidUtils.ValidationResult {
        return ValidUtils.checkValue(
            email,
            1,
            resourceInteractor.getStringResource(R.string.enter_valid_email)
        ) { ValidUtils.isEmail(it) }
    }

    private fun initUiState(): EmailChangeScreenUiState {
        // Arguments are positional, so their order must match the state constructor's parameters.
        // The send button starts disabled and the hint dropdown opens below the field.
        return EmailChangeScreenUiState(
            true,
            false,
            true,
            false,
            false,
            "",
            "",
            false,
            false,
            emptyList(),
            DropdownHintsUiState.DropdownPosition.ON_BOTTOM,
            ButtonState.DISABLE,
            this::onEmailHintClick,
            this::onBack,
            this::onChangeEmail,
            this::onClickSend,
            this::onKeyboardChangeShow,
            this::onFocusChangeEmail
        )
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onChangeEmail(email: String) {
        _uiStateFlow.update {
            val emailValue = email.replace(" ", "")
            val emailResult = checkValidEmail(emailValue)
            // Typing never raises a new error; it only keeps an existing one while the text stays
            // invalid. The first error comes from onClickSend, and it clears as soon as the text
            // becomes a valid email.
            val isError = it.isEmailError && !emailResult.valid
            val description = if (isError) it.description else ""
            val validDescription = emailResult.valid
            val emailFormatted = emailHintsInteractor.filterEmailHints(emailValue)
            // Any nonempty text without a standing error enables the button, even if it is not yet
            // a valid email. For example, "ab" gives DEFAULT, and pressing send then marks the
            // error.
            val buttonState = when {
                emailValue.isEmpty() -> ButtonState.DISABLE
                isError -> ButtonState.DISABLE
                else -> ButtonState.DEFAULT
            }
    
            it.copy(
            email = emailValue,
            isEmailError = isError,
            description = description,
            isValidEmail = validDescription,
            emailHintList = emailFormatted,
            btnSendState = buttonState
            )
        }
    }

    private fun onClickSend() {
        // Validation is repeated because, per onChangeEmail, the button can be enabled for invalid
        // text.
        val emailResult = checkValidEmail(uiStateFlow.value.email)
        if (emailResult.valid) {
            updateEmail()
        } else {
            _uiStateFlow.update {
                it.copy(
                    isEmailError = true,
                    isValidEmail = false,
                    description = emailResult.errorMsg,
                    btnSendState = ButtonState.DISABLE,
                )
            }
        }
    }

    private fun onEmailHintClick(emailHint: String) {
        viewModelScope.launch {
            // Storing the hint first and then running onChangeEmail recomputes validity, hints and
            // button state for the chosen address.
            _uiStateFlow.update { it.copy(email = emailHint) }
            onChangeEmail(emailHint)
        }
    }

    private fun onFocusChangeEmail(isFocused: Boolean) {
        _uiStateFlow.update {
            it.copy(
                hasEmailFocus = isFocused,
                isDropdownHintsShow = isFocused,
            )
        }
    }

    private fun onKeyboardChangeShow(isKeyboardVisible: Boolean) {
        // Hints show only while the keyboard is visible and the email field has focus.
        val keyboardStatus = if (isKeyboardVisible) uiStateFlow.value.hasEmailFocus else false
        _uiStateFlow.update { it.copy(isDropdownHintsShow = keyboardStatus) }
    }

    private fun showErrorUiState() {
        // The skeleton flag is set before the error screen is pushed onto the coordinator.
        _uiStateFlow.update { it.copy(isSkeleton = true) }
        coordinatorInteractor.add(
            ComposeScreen.ErrorScreen(
                resourceInteractor.getStringResource(R.string.change_email_title),
                resourceInteractor.getStringResource(R.string.something_went_wrong),
                resourceInteractor.getStringResource(R.string.support)
            )
        )
    }

    private fun updateEmail() {
        viewModelScope.launch {
            // If getData emits nothing or null, the send ends silently. Loading state is set only
            // after this point, so there is nothing to restore.
            val emailData = verificationEmailInteractor.getData().firstOrNull() ?: return@launch
            val email = uiStateFlow.value.email
    
            // Disables the screen's input while the request is in flight.
            _uiStateFlow.update { it.copy(enabled = false, btnSendState = ButtonState.LOAD) }
    
            when (val result = verificationEmailInteractor.sendEmailConfirmation(email)) {
                is Result.Success -> {
                    verificationInteractor.updateProfileData()
                    // Falls back to the typed address when the stored identity is empty; the
                    // chosen value fills the message's format placeholder.
                    val emailIdentity = emailData.emailIdentity.ifEmpty { email }
                    coordinatorInteractor.showAlertDialog(
                        AlertDialogScreen.ButtonOk(
                            resourceInteractor.getStringResource(R.string.email_new_sent_for_verification)
                                .format(emailIdentity),
                            { onBack() })
                    )
                }
                is Result.Error -> {
                    when (val error = result.error) {
                        is GeneralError.General -> {
                            coordinatorInteractor.showAlertDialog(AlertDialogScreen.ButtonOk(error.message))
                        }
                        is GeneralError.Unknown -> {
                            // Unknown errors are logged and replaced by the generic error screen,
                            // not a dialog.
                            Timber.e(error.error)
                            showErrorUiState()
                        }
                    }
                }
                Result.Empty -> {
                    Timber.e(
                        "EmailChangeScreenVM: Incorrect data"
                    )
                    showErrorUiState()
                }
            }
            // Runs after every result branch, so input and button are restored even after success
            // or the error screen.
            _uiStateFlow.update { it.copy(enabled = true, btnSendState = ButtonState.DEFAULT) }
        }
    }
}
