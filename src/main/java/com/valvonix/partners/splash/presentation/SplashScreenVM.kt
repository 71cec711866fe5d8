/*
 * Runs a one-shot update check when the splash view model is created. It waits for the first
 * non-null state from the update interactor. Only if that update is marked forced does it ask the
 * coordinator to show the force-update bottom sheet.
 */
package com.valvonix.partners.splash.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class SplashScreenVM : ViewModel() {
    private val coordinatorInteractor: CoordinatorInteractor = CoordinatorInteractor()
    private val checkUpdateInteractor: CheckUpdateInteractor = CheckUpdateInteractor

    init {
        // viewModelScope cancels this wait when the view model is cleared, and Dispatchers.Default
        // keeps it off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            // first() suspends until a non-null value arrives, then stops collecting, so later
            // emissions are ignored.
            val availableNewVersionState =
                checkUpdateInteractor.getAvailableNewVersion().filterNotNull()
                    .first()

            // A non-forced update leads to no action here.
            if (availableNewVersionState.isAvailableNewVersionForce) {
                coordinatorInteractor.showBottomSheetForceUpdate(availableNewVersionState.sourceUpdateType)
            }
        }
    }
}
