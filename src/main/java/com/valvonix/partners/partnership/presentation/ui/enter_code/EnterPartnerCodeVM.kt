/*
 * Holds the partner code screen's state in a state flow and handles the two callbacks placed in
 * that state. Each edit goes through validation. Validation trims and uppercases the code, then
 * sets the error text and the button state. Sending marks the button as loading and submits the
 * stored code on the IO dispatcher. It then either opens the accepted screen or shows the first
 * returned error in an alert and re-enables the button.
 */
package com.valvonix.partners.partnership.presentation.ui.enter_code

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.partnership.domain.interactor.PartnerInteractor
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class EnterPartnerCodeVM(
    initialPartnerCode: String
) : ViewModel() {

    private val partnerInteractor = PartnerInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor: ResourceInteractor = ResourceInteractor()

    /**
     * The initial code is stored as given, without trimming or a length check. Only a blank code
     * disables the button, so an initial "ab" starts with the button enabled.
     */
    private val _uiState = MutableStateFlow(
        EnterPartnerCodeState(
            enteredCode = initialPartnerCode,
            buttonState = when {
                initialPartnerCode.isBlank() -> {
                    ButtonState.DISABLE
                }
                else -> {
                    ButtonState.DEFAULT
                }
            },
            onSendCode = ::sendCode,
            onValidateEnteredCode = ::validateEnteredCode
        )
    )
    val uiState: StateFlow<EnterPartnerCodeState> = _uiState

    private fun validateEnteredCode(enteredCode: String) {

        // A code is accepted when its trimmed length is between 4 and 20 characters
        val isCodeValid = (enteredCode.trim().length >= 4 && enteredCode.trim().length <= 20)

        _uiState.update { prev ->
            prev.copy(
                enteredCode = enteredCode.trim().uppercase(Locale.ROOT),
                errorEnterCode =
                if (isCodeValid) {
                    null
                } else {
                    resourceInteractor.getStringResource(R.string.partner_not_valid_code)
                },
                buttonState =
                if (isCodeValid) {
                    ButtonState.DEFAULT
                } else {
                    ButtonState.DISABLE
                }
            )
        }
    }

    private fun sendCode(): Job = viewModelScope.launch(Dispatchers.IO) {

        _uiState.update { prev ->
            prev.copy(
                buttonState = ButtonState.LOAD
            )
        }

        partnerInteractor.sendCode(
            code = uiState.value.enteredCode
        ).catch {
            // Only an ErrorList with a first entry produces an alert, showing that entry's detail;
            // any other failure just restores the button.
            if (it is ErrorList) {
                it.errors?.getOrNull(0)?.let { error ->
                    showError(error.detail)
                }
            }

            _uiState.update { prev ->
                prev.copy(
                    buttonState = ButtonState.DEFAULT
                )
            }
        }.collectLatest {
            // The button stays in LOAD after success; each emission adds the accepted screen.
            coordinatorInteractor.add(ComposeScreen.PartnershipAccepted)
        }
    }

    /**
     * The alert has a single cancel action whose own click handler does nothing.
     */
    private fun showError(errorText: String) {
        val alert = AlertUiState(
            message = errorText,
            action1 = AlertActionUiState(
                label = resourceInteractor.getStringResource(R.string.cancel),
                onClick = {},
                isBold = true,
                testTag = "EnterPartnerCode.AlertDialog.Button.Cancel",)
        )

        coordinatorInteractor.showAlertDialog(
            AlertDialogScreen.Custom(alert)
        )
    }
}
