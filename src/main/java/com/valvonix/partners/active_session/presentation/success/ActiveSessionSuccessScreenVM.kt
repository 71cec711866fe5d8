/*
 * Drives the active-session success screen: one UI state is built at construction, with its
 * callbacks wired to navigation through the coordinator. The two-factor flag compares the stored
 * session's twoFactor with the TOTP value. Opening 2FA reads the verification-item count in a
 * coroutine and picks either a security bottom sheet or the 2FA screen.
 */
package com.valvonix.partners.active_session.presentation.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.model.TwoFactor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ActiveSessionSuccessScreenVM : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()

    /**
     * isTwoFactor() runs during initialization, so userDataStoreInteractor must be declared above
     * this, and the state is never re-emitted afterwards.
     */
    private val _uiState = MutableStateFlow(
        ActiveSessionSuccessUiState(
            isTwoFactor = isTwoFactor(),
            onBack = ::clickBack,
            onHome = ::onHome,
            onNavigate2fa = ::navigateTo2fa
        )
    )

    val uiState: StateFlow<ActiveSessionSuccessUiState> = _uiState

    private fun isTwoFactor(): Boolean {
        return userDataStoreInteractor.userSession.twoFactor == TwoFactor.TOTP.value
    }

    private fun showNeedVerificationDialog() {
        coordinatorInteractor.showBottomSheet(BottomSheetScreen.VerifyForSecurityBottomSheet)
    }

    fun clickBack() {
        coordinatorInteractor.onBack()
    }

    fun navigateTo2fa() {
        viewModelScope.launch {
            (userDataStoreInteractor.lastCountVerificationItems.firstOrNull() ?: 0).let {
                if (it <= 2) {
                    showNeedVerificationDialog()
                } else {
                    coordinatorInteractor.add(ComposeScreen.TwoFaAuth)
                }
            }
        }
    }

    fun onHome() {
        coordinatorInteractor.add(ComposeScreen.HomeScreen, true)
    }
}
