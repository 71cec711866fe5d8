/*
 * Drives the client agreement screen: the user must scroll to the end before the checkbox can be
 * toggled, and ticking the checkbox enables submit. State lives in one MutableStateFlow that is
 * exposed read-only. The UI state carries callbacks bound to this view model, so the screen sends
 * its events back through them. Submitting shows a loading button and calls the verification
 * interactor. Success opens document verification, errors show an alert or an error screen, and
 * the button returns to its default state after every outcome.
 */
package com.valvonix.partners.profile.presentation.document.agreement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.profile.domain.entity.VerifyAgreementRisksError
import com.valvonix.partners.profile.domain.interactor.VerificationDocumentInteractor
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ClientAgreementScreenVM : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val verificationDocumentInteractor = VerificationDocumentInteractor()

    /**
     * Seeded from initUiState, so isRead starts false, the checkbox starts unchecked and submit
     * starts disabled.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<ClientAgreementScreenUiState> = _uiStateFlow.asStateFlow()

    private fun initUiState(): ClientAgreementScreenUiState {
        return ClientAgreementScreenUiState(
            isRead = false,
            checkBoxType = CheckBoxType.UNCHECKED,
            btnSubmitState = ButtonState.DISABLE,
            onBack = ::onBack,
            onClickSubmit = ::onClickSubmit,
            onClickCheckBox = ::onClickCheckBox,
            onEndScroll = ::onEndScroll,
        )
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onClickCheckBox() {
        // Toggling is gated on isRead, which only onEndScroll sets; until then each tap shows a
        // toast asking the user to read the agreement.
        if (uiStateFlow.value.isRead) {
            _uiStateFlow.update {
                // Both fields read the old checkBoxType, so they flip together: CHECKED becomes
                // UNCHECKED with submit DISABLE, and UNCHECKED becomes CHECKED with submit
                // DEFAULT.
                it.copy(
                    checkBoxType = if (it.checkBoxType == CheckBoxType.CHECKED)
                        CheckBoxType.UNCHECKED else CheckBoxType.CHECKED,
                    btnSubmitState = if (it.checkBoxType == CheckBoxType.CHECKED)
                        ButtonState.DISABLE else ButtonState.DEFAULT,
                )
            }
        } else {
            coordinatorInteractor.doAction(
                IAction.Toast(resourceInteractor.getStringResource(R.string.please_thoroughly_read_the_agreement))
            )
        }
    }

    private fun onClickSubmit() {
        viewModelScope.launch {
            // The button shows LOAD while verifyAgreementRisks suspends.
            _uiStateFlow.update {
                it.copy(
                    btnSubmitState = ButtonState.LOAD,
                )
            }

            when (val result = verificationDocumentInteractor.verifyAgreementRisks()) {
                is Result.Success<Unit> -> {
                    // Adds DocumentVerify with ClientAgreement as the popUp target and inclusive
                    // set.
                    coordinatorInteractor.add(
                        ComposeScreen.DocumentVerify,
                        popUp = ComposeScreen.ClientAgreement,
                        inclusive = true,
                    )
                }

                is Result.Error<VerifyAgreementRisksError> -> {
                    when (val error = result.error) {
                        is VerifyAgreementRisksError.Other -> {
                            // Other errors carry a message that is shown as-is in an OK dialog,
                            // while Unknown errors and Empty results log and open the error screen
                            // instead.
                            coordinatorInteractor.showAlertDialog(AlertDialogScreen.ButtonOk(error.message))
                        }

                        is VerifyAgreementRisksError.Unknown -> {
                            Timber.e(error.error)
                            showErrorUiState()
                        }
                    }
                }

                Result.Empty -> {
                    Timber.e("ClientAgreementScreenVM: Incorrect data")
                    showErrorUiState()
                }
            }

            // Runs after every branch, success included, so the button always leaves LOAD; isRead
            // and checkBoxType are not touched here.
            _uiStateFlow.update {
                it.copy(
                    btnSubmitState = ButtonState.DEFAULT,
                )
            }
        }
    }

    /**
     * Sets isRead to true and never resets it, so later scrolls change nothing.
     */
    private fun onEndScroll() {
        _uiStateFlow.update {
            it.copy(
                isRead = true,
            )
        }
    }

    /**
     * Pushes a generic error screen with localized title, body and support-button texts, without
     * the popUp arguments used on the success path.
     */
    private fun showErrorUiState() {
        coordinatorInteractor.add(
            ComposeScreen.ErrorScreen(
                navBarTitle = resourceInteractor.getStringResource(R.string.client_agreement_title),
                bodyTitle = resourceInteractor.getStringResource(R.string.something_went_wrong),
                buttonText = resourceInteractor.getStringResource(R.string.support),
            )
        )
    }
}
