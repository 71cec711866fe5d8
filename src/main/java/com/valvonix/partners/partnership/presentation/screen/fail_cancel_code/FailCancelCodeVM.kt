/*
 * Supplies the failure screen's state through a flow whose single value binds the back and chat
 * callbacks to the coordinator. Back is forwarded as is, and chat adds a chat screen flagged true.
 */
package com.valvonix.partners.partnership.presentation.screen.fail_cancel_code

import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import kotlinx.coroutines.flow.MutableStateFlow

class FailCancelCodeVM {
    private val coordinatorInteractor = CoordinatorInteractor()

    /**
     * The method references are bound once here, so the value stays fixed unless code writes to
     * the public mutable flow.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            onBack = ::onBack,
            onChat = ::onChat
        )
    )
    val uiState: MutableStateFlow<UiState> = _uiState

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onChat() {
        coordinatorInteractor.add(ComposeScreen.ChatScreen(true))
    }
}
