/*
 * Drives the two-factor settings screen. It builds a UI state from the stored session's two-factor
 * mode, and sends the main button to either the disable screen or the TOTP creation flow. It also
 * collects the shared two-factor state and shows a success sheet. Both values in the state are
 * computed once, when the view model is created, and the collector does not update them.
 */
package com.valvonix.partners.two_fa.presentation.auth2fa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.TwoFactor
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType
import com.valvonix.partners.security.domain.interactor.TwoFaInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TwoFaAuthScreenVM : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val twoFaInteractor = TwoFaInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()

    /**
     * This must stay declared after the interactor fields. Kotlin runs initializers in declaration
     * order, so isTwoFactor and getButtonText would otherwise read an uninitialized
     * userDataStoreInteractor.
     */
    private val _uiState = MutableStateFlow(TwoFaUiState(
        is2FaTurnOn = isTwoFactor(),
        buttonText = getButtonText(),
        onBack = ::clickBack
    ))
    val uiState: StateFlow<TwoFaUiState> = _uiState

    init {
        // React to 2FA state changes by showing the matching success sheet
        viewModelScope.launch {
            twoFaInteractor.isTurnedOn2Fa.collect {
                // The state is a nullable Boolean, so a null emission falls to the else branch and
                // shows nothing.
                when (it) {
                    true -> {
                        showSuccessEnabled2Fa()
                    }
                    false -> {
                        showSuccessDisabled2Fa()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun clickBack() {
        coordinatorInteractor.onBack()
    }


    /**
     * For example, a TOTP session gets the confirm-disable title, and any other value gets the
     * manual-setup title.
     */
    private fun getButtonText() = if (isTwoFactor()) {
        resourceInteractor.getStringResource(R.string.auth_2fa_confirm_disable_btn_title)
    } else {
        resourceInteractor.getStringResource(R.string.auth_2fa_manual_btn_title)
    }

    /**
     * This is true only when the session's twoFactor string equals TwoFactor.TOTP.value.
     */
    private fun isTwoFactor() = userDataStoreInteractor.userSession.twoFactor == TwoFactor.TOTP.value


    private fun showSuccessDisabled2Fa() {
        // Null is passed to setState2Fa before the sheet is shown. The enabled path follows the
        // same order.
        twoFaInteractor.setState2Fa(null)
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleWithIcon(
                resourceInteractor.getStringResource(R.string.auth_2fa_disable_success),
                resourceInteractor.getStringResource(R.string.auth_2fa_disable_success_btn),
                R.drawable.ic_approve_circle,
                {
                    coordinatorInteractor.hideBottomSheet()
                }
            )
        )
    }

    private fun showSuccessEnabled2Fa() {
        twoFaInteractor.setState2Fa(null)
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleWithIcon(
                resourceInteractor.getStringResource(R.string.auth_2fa_enable_2fa_success),
                resourceInteractor.getStringResource(R.string.auth_2fa_enable_success_btn),
                R.drawable.ic_approve_circle,
                {
                    coordinatorInteractor.hideBottomSheet()
                }
            )
        )
    }

    fun clickChange2Fa() {
        coordinatorInteractor.add(
            if (uiState.value.is2FaTurnOn) {
                ComposeScreen.Disable2Fa
            } else {
                ComposeScreen.Mfa(MfaWorkflowType.CREATE_TOTP)
            }
        )
    }
}
