/*
 * Builds the error screen's UI state once, when the view model is created, and wires its back and
 * support callbacks to coordinator navigation.
 */
package com.valvonix.partners.common.error_screen

import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ErrorScreenVM(val params: ComposeScreen.ErrorScreen) {

    private val coordinatorInteractor = CoordinatorInteractor()

    /**
     * coordinatorInteractor is declared above this line, so it is initialized before init() builds
     * the callbacks that call it.
     */
    private val _uiState = MutableStateFlow(init())
    val uiState: StateFlow<ErrorScreenUiState> = _uiState

    private fun init(): ErrorScreenUiState {
        return ErrorScreenUiState(
            onClickSupport = ::onClickSupport,
            onBack = ::onBack,
        )
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onClickSupport() {
        // An override from params replaces the default navigation completely; without one, a chat
        // screen is added through the coordinator.
        params.overrideBtnNavigation?.let { override ->
            override()
        } ?: coordinatorInteractor.add(ComposeScreen.ChatScreen(false))
    }
}
