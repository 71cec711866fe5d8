/*
 * Drives the email confirmation screen. It keeps one immutable UI state in a StateFlow, and the
 * screen calls back into this class through the function references stored in that state. On
 * creation it starts collecting the verification data, so the displayed email replaces the empty
 * placeholder and loading ends. Entering a code calls confirmCode, and resending reads the current
 * email order once and requests a new message. Each outcome either updates the pin fields or asks
 * the coordinator for a dialog, bottom sheet or another screen, and every change goes through
 * update with copy on the latest value.
 */
package com.valvonix.partners.profile.presentation.email.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.GeneralError
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.profile.domain.entity.EmailConfirmCodeError
import com.valvonix.partners.profile.domain.interactor.VerificationEmailInteractor
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class EmailConfirmScreenVM : ViewModel() {

    /**
     * Built from initUiState, which only stores method references here, so none of the interactors
     * declared below are touched while this initialiser runs.
     */
    private val _uiStateFlow: MutableStateFlow<EmailConfirmScreenUiState> =
        MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<EmailConfirmScreenUiState> = _uiStateFlow.asStateFlow()

    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val verificationEmailInteractor =
        VerificationEmailInteractor()

    /**
     * Six empty slots keyed 1 to 6. As a getter with no backing field, it builds a fresh map on
     * each read and can be used by initUiState before the later properties are initialised.
     */
    private val emptyPin: Map<Int, String>
        get() = mapOf(
            1 to "",
            2 to "",
            3 to "",
            4 to "",
            5 to "",
            6 to ""
        )

    /**
     * Init blocks run after the property initialisers declared above them, so all three
     * interactors exist before the subscription starts.
     */
    init {
        subscribeRelatedData()
    }

    private fun initUiState(): EmailConfirmScreenUiState {
        // isLoading starts true and is cleared only when the subscription delivers a non-null
        // value or showErrorUiState runs.
        return EmailConfirmScreenUiState(
            // error
            pinViewEnabled = true,
            // pin error
            pinViewIsError = false,
            isLoading = true,
            // back click
            onBack = ::onBack,
            // pin
            pinCodeMap = emptyPin,
            onChangePin = ::onChangePin,
            // email
            email = "",
            // pin loading
            isRefresh = false,
            onPinEnter = ::onPinEnter,
            // resend button
            btnResendState = ButtonState.DEFAULT,
            isSkeleton = false,
            onClickBtnResend = ::onClickBtnResend,
            // error messages
            pinErrorText = "",
            // change email
            onClickChangeEmail = ::onClickChangeEmail,
            onClickWhyVerifyEmail = ::onClickWhyVerifyEmail
        )
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onChangePin(pinCodeMap: Map<Int, String>) {
        // Any edit clears an earlier wrong-code state, so the inline error disappears as soon as
        // the user types again.
        _uiStateFlow.update {
            it.copy(
                pinCodeMap = pinCodeMap,
                pinViewIsError = false,
                pinErrorText = ""
            )
        }
    }

    private fun onClickBtnResend() {
        viewModelScope.launch {
            _uiStateFlow.update {
                it.copy(
                    pinViewIsError = false,
                    pinErrorText = "",
                    btnResendState = ButtonState.LOAD
                )
            }
            // firstOrNull takes one value and stops collecting. If that value is null or the flow
            // ends empty, no request is sent and only the button reset below runs.
            val emailOrder = verificationEmailInteractor.getData().firstOrNull()?.emailOrder
            if (emailOrder != null) {
                when (val result = verificationEmailInteractor.sendEmailConfirmation(emailOrder)) {
                    is Result.Error -> {
                        when (val error = result.error) {
                            is GeneralError.General -> {
                                // The pin view stays disabled while the dialog is up, and the
                                // dialog's OK callback turns it back on.
                                _uiStateFlow.update { it.copy(pinViewEnabled = false) }
                                coordinatorInteractor.showAlertDialog(
                                    AlertDialogScreen.ButtonOk(
                                        message = error.message
                                    ) {
                                        _uiStateFlow.update { it.copy(pinViewEnabled = true) }
                                    }
                                )
                            }
                            is GeneralError.Unknown -> {
                                Timber.e(error.error)
                                showErrorUiState()
                            }
                        }
                    }
                    Result.Empty -> {
                        Timber.e("EmailConfirmScreenVM: Incorrect data")
                        showErrorUiState()
                    }
                    is Result.Success -> {
                        _uiStateFlow.update { it.copy(pinViewEnabled = false) }
                        coordinatorInteractor.showAlertDialog(
                            AlertDialogScreen.ButtonOk(
                                message = resourceInteractor.getStringResource(R.string.email_new_sent_for_verification).format(emailOrder)
                            ) {
                                _uiStateFlow.update { it.copy(pinViewEnabled = true) }
                            }
                        )
                    }
                }
            }

            // Reached after every branch that returns normally, including a null emailOrder, so
            // the button leaves LOAD once the request finishes.
            _uiStateFlow.update {
                it.copy(
                    btnResendState = ButtonState.DEFAULT
                )
            }
        }
    }

    private fun onClickChangeEmail() {
        coordinatorInteractor.add(ComposeScreen.EmailChange)
    }

    private fun onClickWhyVerifyEmail() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.TitleMessageBottomSheet(
                title = resourceInteractor.getStringResource(R.string.email_confirm_why_verify_email_title),
                message = resourceInteractor.getStringResource(R.string.email_confirm_why_verify_email_subtitle)
            )
        )
    }

    private fun onPinEnter(pinCode: String) {

        viewModelScope.launch {
            // isRefresh stays true while confirmCode suspends and is reset after the when,
            // whatever the result.
            _uiStateFlow.update {
                it.copy(
                    isRefresh = true
                )
            }
            when (val result = verificationEmailInteractor.confirmCode(pinCode)) {
                is Result.Error -> {
                    when (val error = result.error) {
                        is EmailConfirmCodeError.OrderNotExist,
                        is EmailConfirmCodeError.InvalidCode -> {
                            // These two errors keep the user on the screen. The entered digits are
                            // wiped, the view is marked as an error, and the error's message is
                            // shown inline until the next edit clears it.
                            _uiStateFlow.update {
                                val message = error.message
                                it.copy(
                                    pinCodeMap = emptyPin,
                                    pinViewIsError = true,
                                    pinErrorText = message
                                )
                            }
                        }
                        is EmailConfirmCodeError.Other -> {
                            // Other errors go to a modal dialog instead of inline text. The pin is
                            // cleared in the following update, without waiting for the dialog to
                            // be dismissed.
                            _uiStateFlow.update { it.copy(pinViewEnabled = false) }
                            coordinatorInteractor.showAlertDialog(
                                AlertDialogScreen.ButtonOk(
                                    message = error.message
                                ) {
                                    _uiStateFlow.update { it.copy(pinViewEnabled = true) }
                                }
                            )
                            _uiStateFlow.update {
                                it.copy(
                                    pinCodeMap = emptyPin
                                )
                            }
                        }
                        is EmailConfirmCodeError.Unknown -> {
                            Timber.e(error.error)
                            showErrorUiState()
                        }
                    }
                }
                Result.Empty -> {
                    Timber.e("PhoneConfirmScreenVM: Incorrect data")
                    showErrorUiState()
                }
                is Result.Success -> {
                    // On success, PhoneVerify is added and EmailConfirm is passed as popUp to the
                    // coordinator.
                    coordinatorInteractor.add(
                        screen = ComposeScreen.PhoneVerify,
                        popUp = ComposeScreen.EmailConfirm,)
                }
            }
            _uiStateFlow.update {
                it.copy(
                    isRefresh = false
                )
            }
        }
    }

    /**
     * Shared by unknown errors and empty results. It first resets loading and the pin error fields
     * so the state is consistent, then adds a generic error screen whose three texts come from
     * string resources.
     */
    private fun showErrorUiState() {
        _uiStateFlow.update {
            it.copy(
                isLoading = false,
                pinViewEnabled = true,
                pinViewIsError = false,
                pinErrorText = ""
            )
        }
        coordinatorInteractor.add(
            ComposeScreen.ErrorScreen(
                navBarTitle = resourceInteractor.getStringResource(R.string.email_confirm_title),
                bodyTitle = resourceInteractor.getStringResource(R.string.something_went_wrong),
                buttonText = resourceInteractor.getStringResource(R.string.support)
            )
        )
    }

    private fun subscribeRelatedData() {
        viewModelScope.launch {
            // filterNotNull drops null emissions. collectLatest keeps collecting for the
            // ViewModel's lifetime, so each later value replaces the email shown and clears
            // loading again.
            verificationEmailInteractor.getData().filterNotNull().collectLatest { email ->
                _uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        email = email.emailOrder
                    )
                }
            }
        }
    }
}
