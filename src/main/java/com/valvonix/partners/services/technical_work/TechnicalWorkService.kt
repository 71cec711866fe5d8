/*
 * Shows the technical-work bottom sheet once, when the feature flag is on, it has not been shown
 * yet, and the back stack ends at the home screen. Construction starts the watching coroutine on
 * the default dispatcher, and the shared shown flag stops repeats.
 */
package com.valvonix.partners.services.technical_work

import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class TechnicalWorkService {

    private val scope = CoroutineScope(Dispatchers.Default + CoroutineName("TechnicalWorkServiceScope"))
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val technicalWorkInteractor = TechnicalWorkInteractor()

    init {
        checkTechnicalWork()
    }

    private fun checkTechnicalWork() = scope.launch {
        combine(
            technicalWorkInteractor.isShowed(),
            allowedFeaturesInteractor.isAllowedFeatureFlow(AllowedFeatures.TECHNICAL_WORK_BOTTOM_SHEET_PARTNER)
        ) { isShowed, isFeatureOpen ->
            isShowed != true && isFeatureOpen
        }
            .distinctUntilChanged()
            .flatMapLatest { shouldShow ->
                if (shouldShow) {
                    // While the sheet is due, back-stack changes are followed; once shouldShow
                    // turns false, flatMapLatest cancels that subscription.
                    coordinatorInteractor.backStack
                } else {
                    emptyFlow()
                }
            }
            .filter { it.lastOrNull() == ComposeScreen.HomeScreen }
            .collect {
                showTechnicalWorkBottomSheet()
                // Setting the flag turns the combined value false, which ends the back-stack
                // collection so the sheet appears only once.
                technicalWorkInteractor.markShowed()
            }
    }

    private fun showTechnicalWorkBottomSheet() {
        val bottomSheetScreen = BottomSheetScreen.TechnicalWork {
            coordinatorInteractor.onBack()
        }
        coordinatorInteractor.showBottomSheet(bottomSheetScreen)
    }
}
