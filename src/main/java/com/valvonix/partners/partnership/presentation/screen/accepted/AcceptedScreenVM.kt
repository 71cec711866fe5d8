/*
 * Builds a single UiState whose two callbacks are bound to this instance and forward to a
 * CoordinatorInteractor. onBack delegates to the interactor's back call. onBackHome adds the home
 * screen with the back stack cleared.
 */
package com.valvonix.partners.partnership.presentation.screen.accepted

import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import kotlinx.coroutines.flow.MutableStateFlow

class AcceptedScreenVM {
    private val coordinatorInteractor = CoordinatorInteractor()

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            onBack = ::onBack,
            onBackHome = ::onBackHome
        )
    )
    val uiState: MutableStateFlow<UiState> = _uiState

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onBackHome() {
        coordinatorInteractor.add(
            screen = ComposeScreen.HomeScreen,
            isClearBackStack = true,
        )
    }
}
