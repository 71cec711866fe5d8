/*
 * Keeps a fixed UI state whose onClick launches GooglePlayUpdateInteractor.startUpdateApp in the
 * scope passed in by the composable. The state flow is set once at construction and never updated,
 * so its handler never changes.
 */
package com.valvonix.partners.update_app.presentation.view.google_play

import com.valvonix.partners.update_app.domain.interactor.GooglePlayUpdateInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ForceUpdateGpVM(val scope: CoroutineScope) {

    private val googlePlayUpdateInteractor: GooglePlayUpdateInteractor = GooglePlayUpdateInteractor

    private val _uiState = MutableStateFlow(
        ForceUpdateGpUiState(
            onClick = ::onClickUpdate
        )
    )
    val uiState: StateFlow<ForceUpdateGpUiState> = _uiState

    private fun onClickUpdate() {
        // Each tap launches a separate coroutine in the caller's scope, so overlapping taps can
        // run the update start more than once.
        scope.launch {
            googlePlayUpdateInteractor.startUpdateApp()
        }
    }
}
