/*
 * Drives the screen where the user enters a new phone number. It keeps one immutable UI state in a
 * StateFlow and gives the screen callbacks that replace that state with copies. The input
 * callbacks track the typed number, its validity and the selected country code. Sending checks the
 * stored validity flag and locks the form while the request runs. It then sends the outcome
 * through the coordinator to an alert dialog, an error screen or the next verification step.
 */
package com.valvonix.partners.profile.presentation.phone.new_

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType
import com.valvonix.partners.profile.domain.entity.PhoneCreateError
import com.valvonix.partners.profile.domain.interactor.VerificationPhoneInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PhoneNewScreenVM : ViewModel() {

    private val resourceInteractor = ResourceInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val verificationPhoneInteractor = VerificationPhoneInteractor()
    private val identifyUserInteractor = IdentifyUserInteractor()

    /**
     * This is built during construction with references to this instance's methods, so the screen
     * calls back into this view model through the state it collects.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<PhoneNewScreenUiState> = _uiStateFlow.asStateFlow()

    // Pending phone order if present, otherwise the current phone identity.
    private suspend fun getOldPhone(): String {
        val phoneInfo = verificationPhoneInteractor.data.firstOrNull()
        return phoneInfo?.phoneOrder?.ifEmpty {
            phoneInfo.phoneIdentity
        } ?: ""
    }

    private fun initUiState() = PhoneNewScreenUiState(
        isShowInvalidPhoneNumberError = false,
        phone = "",
        isPhoneValid = false,
        isBtnSendLoading = false,
        enabled = true,
        countryCodeISO = "",
        oldCountryCodeISO = "",
        onBack = ::onBack,
        onPhoneChanged = ::onPhoneChanged,
        onCountryCodeChanged = ::onCountryCodeChanged,
        onClickSend = ::onClickSend
    )

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onClickSend() {
        viewModelScope.launch {
            // Validity comes from the last onPhoneChanged call; the phone text is not checked
            // again here.
            if (uiStateFlow.value.isPhoneValid) {
                viewModelScope.launch {
                    sendNewNumber()
                }
            } else {
                // Invalid input only raises the error flag, and nothing is sent.
                _uiStateFlow.update { uiState ->
                    uiState.copy(
                        isShowInvalidPhoneNumberError = true
                    )
                }
            }
        }
    }

    /**
     * The previous code is kept next to the new one. Switching from "US" to "DE" gives
     * countryCodeISO "DE" and oldCountryCodeISO "US". Changing the country also hides any
     * invalid-number error.
     */
    private fun onCountryCodeChanged(newCountryCodeISO: String) {
        _uiStateFlow.update { uiState ->
            uiState.copy(
                isShowInvalidPhoneNumberError = false,
                countryCodeISO = newCountryCodeISO,
                oldCountryCodeISO = uiState.countryCodeISO
            )
        }
    }

    /**
     * A valid number clears the error flag, but an invalid one leaves the flag as it was. The
     * error therefore appears only after a send with invalid input, and it stays until the input
     * becomes valid.
     */
    private fun onPhoneChanged(phone: String, isPhoneValid: Boolean) {
        _uiStateFlow.update { uiState ->
            uiState.copy(
                phone = phone,
                isPhoneValid = isPhoneValid,
                isShowInvalidPhoneNumberError = if (isPhoneValid) {
                    false
                } else {
                    uiState.isShowInvalidPhoneNumberError
                }
            )
        }
    }

    private suspend fun sendNewNumber() {
        // Shows loading and disables the form, so the screen cannot start a second send while this
        // request is pending.
        _uiStateFlow.update { uiState ->
            uiState.copy(
                isBtnSendLoading = true,
                enabled = false
            )
        }

        val newPhoneNumber = uiStateFlow.value.let { uiState -> uiState.phone }
        val result = verificationPhoneInteractor.sendNewNumber(newPhoneNumber)
        when (result) {
            Result.Empty -> {
                showErrorUiState()
            }

            is Result.Error -> {
                // Other carries a message that is shown as it is in an OK dialog. Unknown is
                // logged and shown as the generic error screen instead.
                when (val error = result.error) {
                    is PhoneCreateError.Other -> {
                        coordinatorInteractor.showAlertDialog(
                            AlertDialogScreen.ButtonOk(
                                message = error.message
                            )
                        )
                    }

                    is PhoneCreateError.Unknown -> {
                        Timber.e(error.error)
                        showErrorUiState()
                    }

                }
            }

            is Result.Success -> {
                // Refreshes the user's identity data before choosing the next step. That step is
                // PhoneConfirm when isPhoneVerify() is true and the phone-verification MFA flow
                // otherwise. Both pop PhoneNew inclusively, so going back does not return here.
                identifyUserInteractor.fetchIdentifyUserModel()
                if (verificationPhoneInteractor.isPhoneVerify()) {
                    coordinatorInteractor.add(
                        screen = ComposeScreen.PhoneConfirm,
                        popUp = ComposeScreen.PhoneNew,
                        inclusive = true
                    )
                } else {
                    coordinatorInteractor.add(
                        screen = ComposeScreen.Mfa(MfaWorkflowType.VERIFY_PHONE),
                        popUp = ComposeScreen.PhoneNew,
                        inclusive = true
                    )
                }
            }
        }
        // Runs after every branch, including navigation away, and restores the button and the
        // form.
        _uiStateFlow.update { uiState ->
            uiState.copy(
                isBtnSendLoading = false,
                enabled = true
            )
        }
    }

    /**
     * Pushes a generic error screen without popping this one, so the form stays beneath it.
     */
    private fun showErrorUiState() {
        coordinatorInteractor.add(
            screen = ComposeScreen.ErrorScreen(
                navBarTitle = resourceInteractor.getStringResource(R.string.new_phone_title),
                bodyTitle = resourceInteractor.getStringResource(R.string.something_went_wrong),
                buttonText = resourceInteractor.getStringResource(R.string.support)
            )
        )
    }
}
