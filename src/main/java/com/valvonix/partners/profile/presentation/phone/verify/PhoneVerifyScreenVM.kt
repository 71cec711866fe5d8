/*
 * Drives the phone verification screen through one state flow. It starts as a skeleton, asks the
 * verification interactor to refresh, then maps each non-null Phone from the phone interactor into
 * PhoneUiState and clears the skeleton. The UI callbacks route to the coordinator: back, change
 * number, or verify. Verify goes to confirmation or to MFA first. When the phone's verify state
 * becomes NONE, the view model replaces this screen with the new-phone screen.
 */
package com.valvonix.partners.profile.presentation.phone.verify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.StringInteractor
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType
import com.valvonix.partners.profile.domain.entity.Phone
import com.valvonix.partners.profile.domain.entity.PhoneVerifyState
import com.valvonix.partners.profile.domain.interactor.VerificationInteractor
import com.valvonix.partners.profile.domain.interactor.VerificationPhoneInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneVerifyScreenVM : ViewModel() {
    private val verificationPhoneInteractor = VerificationPhoneInteractor()
    private val verificationInteractor = VerificationInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val stringInteractor = StringInteractor()

    /**
     * Starts with isSkeleton true and phoneUiState null until the first non-null Phone arrives.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<PhoneVerifyScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * Both jobs run in viewModelScope, so they are cancelled when the view model is cleared. The
     * refresh is launched before the subscription starts.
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

    private fun clickChange() {
        coordinatorInteractor.add(ComposeScreen.PhoneNew)
    }

    private fun clickVerify() {
        // Does nothing while phoneUiState is null (skeleton) or the order phone is empty. This
        // covers the IDENTITY sample, where phoneOrder is "".
        if (!uiStateFlow.value.phoneUiState?.phoneOrder.isNullOrEmpty()) {
            // Opens PhoneConfirm directly only when the interactor reports true. Otherwise it
            // opens MFA with the VERIFY_PHONE workflow.
            if (verificationPhoneInteractor.isPhoneVerify()) {
                coordinatorInteractor.add(ComposeScreen.PhoneConfirm)
            } else {
                coordinatorInteractor.add(ComposeScreen.Mfa(MfaWorkflowType.VERIFY_PHONE))
            }
        }
    }

    private fun initUiState(): PhoneVerifyScreenUiState {
        return PhoneVerifyScreenUiState(
            isSkeleton = true,
            phoneUiState = null,
            onBack = ::onBack
        )
    }

    /**
     * Formatted fields pass the raw numbers through transformToNoRtl. Callbacks are bound to this
     * view model's private handlers.
     */
    private fun mapPhoneToUiPhone(phone: Phone): PhoneUiState {
        return PhoneUiState(
            phoneIdentity = phone.phoneIdentity,
            phoneIdentityFormatted = stringInteractor.transformToNoRtl(phone.phoneIdentity),
            phoneOrder = phone.phoneOrder,
            phoneOrderFormatted = stringInteractor.transformToNoRtl(phone.phoneOrder),
            phoneVerifyState = phone.phoneVerifyState,
            onClickVerify = ::clickVerify,
            onClickChange = ::clickChange,
        )
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun subscribeRelatedData() {
        viewModelScope.launch {
            // Null emissions are dropped, so the skeleton stays until real data exists.
            verificationPhoneInteractor.data
                .filterNotNull()
                .map { mapPhoneToUiPhone(it) }
                .collectLatest { state ->
                    _uiStateFlow.update {
                        // copy keeps the onBack set in initUiState and replaces only the loading
                        // flag and the phone.
                        it.copy(
                            isSkeleton = false,
                            phoneUiState = state,
                        )
                    }

                    // Runs after the state update. A NONE state opens PhoneNew and pops
                    // PhoneVerify inclusively, so this screen leaves the back stack.
                    if (state.phoneVerifyState == PhoneVerifyState.NONE) {
                        coordinatorInteractor.add(
                            ComposeScreen.PhoneNew,
                            popUp = ComposeScreen.PhoneVerify,
                            inclusive = true
                        )
                    }
                }
        }
    }
}
