/*
 * Backs the chat screen with one StateFlow of ChatScreenUiState whose callbacks are bound at
 * construction, so the UI only reads state and calls lambdas. On creation it combines four stored
 * personal-manager fields and derives which contact rows and dividers to show. Click handlers read
 * the current state and pass an intent to the coordinator, doing nothing when that contact is
 * absent.
 */
package com.valvonix.partners.chat.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.common.util.BuildIntent
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatScreenVM : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()

    private val userDataStoreInteractor = UserDataStoreInteractor()

    /**
     * Property initializers run in order, so this is set before init starts the subscription that
     * updates it.
     */
    private val _uiState: MutableStateFlow<ChatScreenUiState> = MutableStateFlow(initState())
    val uiState: StateFlow<ChatScreenUiState> = _uiState

    init {
        subscribePersonalManager()
    }

    private fun initState() = ChatScreenUiState(
        onClickEmail = ::onClickEmail,
        onClickPhone = ::onClickPhone,
        onClickTelegram = ::onClickTelegram,
        onBack = ::onBack,
        onLogout = ::onLogout
    )

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onClickEmail() {
        // Blank stored emails are mapped to null in the combine below, so a click then does
        // nothing.
        uiState.value.personalManagerEmail?.let {
            coordinatorInteractor.doAction(IAction.Intent(BuildIntent.openEmail(it)))
        }
    }

    private fun onClickPhone() {
        // This value already carries the leading plus added in the combine, e.g. stored "123" is
        // sent as "+123".
        uiState.value.personalManagerPhone?.let {
            coordinatorInteractor.doAction(IAction.Intent(BuildIntent.openPhone(it)))
        }
    }

    private fun onClickTelegram() {
        uiState.value.personalManagerTelegram?.let {
            coordinatorInteractor.doAction(IAction.Intent(BuildIntent.openTelegram(it)))
        }
    }

    private fun onLogout() {
        coordinatorInteractor.add(ComposeScreen.StartScreen, true)
    }

    private fun subscribePersonalManager() {
        viewModelScope.launch {
            // Combine emits only after all four flows have emitted once; the empty collect just
            // drives the lambda, whose state update is the real effect, until viewModelScope is
            // cancelled.
            combine(
                userDataStoreInteractor.partnerManagerName,
                userDataStoreInteractor.partnerManagerEmail,
                userDataStoreInteractor.partnerManagerPhone,
                userDataStoreInteractor.partnerManagerTelegram
            ) { name: String?, email: String?, phone: String?, tg: String? ->
                val isVisibleDes = (name != null && name.isNotBlank()) ||
                        (email != null && email.isNotBlank()) ||
                        (phone != null && phone.isNotBlank()) ||
                        (tg != null && tg.isNotBlank())

                // The divider under the name shows whenever any later row exists, e.g. only
                // Telegram set still gives true.
                val isEnabledEmail = when {
                    email != null && email.isNotBlank() -> true
                    phone != null && phone.isNotBlank() -> true
                    tg != null && tg.isNotBlank() -> true

                    else -> false
                }

                // The divider under email shows when phone or Telegram follows.
                val isEnabledPhone = when {
                    phone != null && phone.isNotBlank() -> true
                    tg != null && tg.isNotBlank() -> true

                    else -> false
                }

                val isEnabledTg = tg != null && tg.isNotBlank()

                // The atomic update keeps the bound callbacks and only replaces the manager
                // fields.
                _uiState.update {
                    it.copy(
                        personalManagerName = name?.takeIf { it.isNotBlank() },
                        personalManagerEmail = email?.takeIf { it.isNotBlank() },
                        personalManagerTelegram = tg?.takeIf { it.isNotBlank() },
                        isDividerName = isEnabledEmail,
                        isDividerEmail = isEnabledPhone,
                        personalManagerPhone = phone?.takeIf { it.isNotBlank() }?.let {
                            "+${it}"
                        },
                        isDividerPhone = isEnabledTg,
                        isShowPersonalManager = isVisibleDes
                    )
                }
            }.collect()
        }
    }
}
