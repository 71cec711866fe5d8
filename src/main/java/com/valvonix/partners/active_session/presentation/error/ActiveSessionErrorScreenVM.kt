/*
 * Backs the active-session error screen with one UI state that is never updated. The Telegram
 * contact is looked up once when the view model is built. The state carries callbacks that send
 * back and Telegram clicks through the coordinator.
 */
package com.valvonix.partners.active_session.presentation.error

import com.valvonix.partners.chat.domain.interactor.SupportInteractor
import com.valvonix.partners.common.util.BuildIntent
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ActiveSessionErrorScreenVM {
    private val coordinatorInteractor = CoordinatorInteractor()
    /**
     * This must stay declared above _uiState, because the _uiState initializer calls
     * getTelegramContact() while the object is being constructed.
     */
    private val contactusInteractor = SupportInteractor()

    private val _uiState: MutableStateFlow<ActiveSessionErrorUiState> =
        MutableStateFlow(
            ActiveSessionErrorUiState(
                telegramContact = getTelegramContact(),
                onBack = this::clickBack,
                onClickTelegram = this::onClickTelegram
            )
        )
    val uiState: StateFlow<ActiveSessionErrorUiState> = _uiState

    private fun clickBack() {
        coordinatorInteractor.onBack()
    }

    private fun getTelegramContact() = contactusInteractor.getContactForLocale()?.telegram

    private fun onClickTelegram() {
        // If no contact was found, the click does nothing.
        val telegramLink = uiState.value.telegramContact ?: return
        coordinatorInteractor.doAction(IAction.Intent(BuildIntent.openTelegram(telegramLink)))
    }
}
