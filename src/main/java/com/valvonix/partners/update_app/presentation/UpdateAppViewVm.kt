/*
 * Holds the update screen's UI state, with callbacks that let the screen start the update or go
 * back. A flow from CheckUpdateInteractor sets whether a newer Google Play version exists. Its
 * collection runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.valvonix.partners.update_app.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor
import com.valvonix.partners.update_app.domain.interactor.GooglePlayUpdateInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateAppViewVm : ViewModel() {

    private val coordinatorInteractor = CoordinatorInteractor()

    private val googlePlayUpdateInteractor = GooglePlayUpdateInteractor

    /**
     * Starts with no update reported until the flow's first value arrives.
     */
    private val _uiState = MutableStateFlow(initState())
    val uiState: StateFlow<UpdateAppUiState> = _uiState

    /**
     * This block must stay below _uiState, because the launched coroutine may begin collecting
     * before the constructor finishes.
     */
    init {
        // Keep the UI state in sync with the availability of a newer Google Play version
        viewModelScope.launch {
            CheckUpdateInteractor.isAvailableNewVersionGooglePlay().collect { isUpdateAvailable ->
                _uiState.update {
                    it.copy(isAvailableNewVersionGooglePlay = isUpdateAvailable)
                }
            }
        }
    }

    private fun clickBack() {
        coordinatorInteractor.onBack()
    }

    /**
     * The callbacks are bound as member references, so the screen triggers this ViewModel's logic
     * without holding the interactors.
     */
    private fun initState(): UpdateAppUiState {
        return UpdateAppUiState(
            isAvailableNewVersionGooglePlay = false,
            onStartUpdateApp = ::onStartUpdateApp,
            onBack = ::clickBack,
        )
    }

    private fun onStartUpdateApp() {
        viewModelScope.launch {
            googlePlayUpdateInteractor.startUpdateApp()
        }
    }
}
