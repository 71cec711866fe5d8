/*
 * Runs the restricted-country check as soon as an instance is built, in a GlobalScope coroutine
 * that no lifecycle cancels. When the interactor returns true, it asks the coordinator to show the
 * sheet, whose confirm button hides it again.
 */
package com.valvonix.partners.services.restrict_country

import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CheckRestrictCountryService {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val checkRestrictCountryInteractor = CheckRestrictCountryInteractor()

    init {
        // Each construction launches its own check, so two instances can show the sheet twice.
        runCheck()
    }

    private fun runCheck() {
        GlobalScope.launch {
            val isShowBottomSheet = checkRestrictCountryInteractor.isNeedShowRestrictCountryBS()
            if (isShowBottomSheet) {
                coordinatorInteractor.showBottomSheet(
                    bottomSheetScreen = BottomSheetScreen.RestrictCountryBottomSheet(
                        onConfirmClick = { coordinatorInteractor.hideBottomSheet() }
                    )
                )
            }
        }
    }
}
