/*
 * Handles the verify button: it hides the sheet, adds Profile, then adds the verify screen the
 * interactor returns, if there is one.
 */
package com.valvonix.partners.security.presentation.bottom_shett

import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.user.interactor.NeedVerifyInteractor

class VerifyForSecurityBottomSheetVM {
    private val needVerifyInteractor = NeedVerifyInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()

    fun navigateToVerifyStep() {
        coordinatorInteractor.hideBottomSheet()

        val verifyScreenForNavigation = needVerifyInteractor.getVerifyScreenForNavigation()
        coordinatorInteractor.add(
            screen = ComposeScreen.Profile,
            popUp = ComposeScreen.Profile,
            inclusive = true
        )
        // When no verify screen is returned, navigation ends at Profile.
        verifyScreenForNavigation?.let { navigation ->
            coordinatorInteractor.addNavigate(listOf(navigation))
        }
    }
}
