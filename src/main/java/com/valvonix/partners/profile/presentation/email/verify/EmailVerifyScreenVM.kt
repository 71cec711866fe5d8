/*
 * Drives the email verification screen by exposing one UI state flow that starts as a skeleton, is
 * filled from the interactor's email data stream, and changes around the verify-button request. On
 * creation it launches a data refresh and subscribes to the email stream. Each non-null email is
 * mapped to a UI state whose callbacks point back into this view model. Dialogs, navigation and
 * error screens all go through the coordinator interactor, and an email in the ORDER state moves
 * the user on to the confirmation screen.
 */
package com.valvonix.partners.profile.presentation.email.verify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.GeneralError
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.profile.domain.entity.Email
import com.valvonix.partners.profile.domain.entity.EmailVerifyState
import com.valvonix.partners.profile.domain.interactor.VerificationEmailInteractor
import com.valvonix.partners.profile.domain.interactor.VerificationInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class EmailVerifyScreenVM : ViewModel() {

    private val verificationEmailInteractor = VerificationEmailInteractor()
    private val verificationInteractor = VerificationInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()

    /**
     * The state starts as a skeleton with no email, and stays that way until the subscription maps
     * the first non-null email.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<EmailVerifyScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * Both calls launch separate coroutines in viewModelScope, so the refresh and the subscription
     * run concurrently and neither waits for the other.
     */
    init {
        checkAndUpdateData()
        subscribeRelatedData()
    }

    private fun checkAndUpdateData() {
        viewModelScope.launch {
            verificationInteractor.checkAndUpdateData()
        }
    }

    private fun initUiState(): EmailVerifyScreenUiState {
        return EmailVerifyScreenUiState(
            isSkeleton = true,
            emailUiState = null,
            onBack = ::onBack
        )
    }

    /**
     * Every mapping sets isLoadingBtnVerify to false, so an email emitted while a send is in
     * flight clears the button spinner early.
     */
    private fun mapEmailToUiEmail(emailResponse: Email): EmailUiState {
        return with(emailResponse) {
            EmailUiState(
                emailIdentity = emailIdentity,
                emailOrder = emailOrder,
                emailVerifyState = emailVerifyState,
                isLoadingBtnVerify = false,
                onClickVerify = ::onClickVerifyOrder,
                onClickChange = ::onClickChange
            )
        }
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onClickChange() {
        coordinatorInteractor.add(ComposeScreen.EmailChange)
    }

    private fun onClickVerifyOrder() {
        viewModelScope.launch {
            // When emailUiState is still null, the safe-call copy keeps it null, so no spinner is
            // shown and the request still proceeds.
            _uiStateFlow.update { it.copy(emailUiState = it.emailUiState?.copy(isLoadingBtnVerify = true)) }

            // The address is read back from the current state after the update, and a missing
            // email becomes an empty string passed to sendEmailConfirmation.
            val email = uiStateFlow.value.emailUiState?.emailOrder.orEmpty()

            when (val result = verificationEmailInteractor.sendEmailConfirmation(email)) {
                is Result.Success -> {
                    // The sent-for-verification message is a string resource template filled in
                    // with the address through format.
                    coordinatorInteractor.showAlertDialog(
                        AlertDialogScreen.ButtonOk(
                            message = resourceInteractor
                                .getStringResource(R.string.email_new_sent_for_verification)
                                .format(email)
                        )
                    )
                }

                is Result.Error -> when (val error = result.error) {
                    is GeneralError.General -> {
                        coordinatorInteractor.showAlertDialog(
                            AlertDialogScreen.ButtonOk(message = error.message)
                        )
                    }

                    is GeneralError.Unknown -> {
                        // Unknown errors are logged and then handled with the full error screen
                        // instead of an OK dialog.
                        Timber.e(error.error)
                        showErrorUiState()
                    }
                }

                // An Empty result is treated as bad data and takes the same error-screen path as
                // an unknown error.
                Result.Empty -> {
                    Timber.e("EmailVerifyScreenVM: Incorrect data")
                    showErrorUiState()
                }
            }

            // This runs after every branch of the when, so the spinner is cleared after a success,
            // a dialog or the error screen.
            _uiStateFlow.update { it.copy(emailUiState = it.emailUiState?.copy(isLoadingBtnVerify = false)) }
        }
    }

    /**
     * The skeleton is cleared before the error screen is added, so the underlying screen no longer
     * shows the loading placeholder.
     */
    private fun showErrorUiState() {
        _uiStateFlow.update { it.copy(isSkeleton = false) }
        coordinatorInteractor.add(
            ComposeScreen.ErrorScreen(
                navBarTitle = resourceInteractor.getStringResource(R.string.verification_email_title),
                bodyTitle = resourceInteractor.getStringResource(R.string.something_went_wrong),
                buttonText = resourceInteractor.getStringResource(R.string.support)
            )
        )
    }

    private fun subscribeRelatedData() {
        viewModelScope.launch {
            // filterNotNull drops null emissions, leaving the previous state in place, and
            // collectLatest cancels an unfinished update block when a newer email arrives.
            verificationEmailInteractor.getData()
                .filterNotNull()
                .map { emailResponse ->
                    mapEmailToUiEmail(emailResponse)
                }
                .collectLatest { emailUiState ->
                    _uiStateFlow.update {
                        it.copy(
                            isSkeleton = false,
                            emailUiState = emailUiState
                        )
                    }
                    // For the ORDER state, the coordinator is asked to add EmailConfirm, with
                    // EmailVerify as the popUp target and inclusive set to true.
                    if (emailUiState.emailVerifyState == EmailVerifyState.ORDER) {
                        coordinatorInteractor.add(
                            screen = ComposeScreen.EmailConfirm,
                            popUp = ComposeScreen.EmailVerify,
                            inclusive = true
                        )
                    }
                }
        }
    }
}
