/*
 * Provides the success screen's state as a flow holding one UiState whose back action goes to this
 * view model's coordinator.
 */
package com.valvonix.partners.partnership.presentation.screen.cancel_code

import com.valvonix.partners.coordinator.CoordinatorInteractor
import kotlinx.coroutines.flow.MutableStateFlow

class SuccessCancelCodeScreenVM {

    private val coordinatorInteractor = CoordinatorInteractor()

    /**
     * The bound reference ::onBack lets the screen call the private method through its state.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            ::onBack,
        )
    )
    val uiState = _uiState

    private fun onBack() {
        coordinatorInteractor.onBack()
    }
}
