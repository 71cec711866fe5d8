/*
 * Turns the sheet's button actions into coordinator calls: close hides the bottom sheet, and
 * openDocumentVerification adds Profile and then DocumentVerify, but only while the identified
 * user value is non-null.
 */
package com.valvonix.partners.profile.presentation.document.bs.extra_verify

import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor

class ExtraVerificationBottomSheetVM {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val identifyUserInteractor = IdentifyUserInteractor()

    fun close() {
        coordinatorInteractor.hideBottomSheet()
    }

    fun openDocumentVerification() {
        // When the user value is null, nothing is added and the call has no effect.
        if (identifyUserInteractor.identifyUser.value != null) {
            coordinatorInteractor.add(ComposeScreen.Profile)
            coordinatorInteractor.add(ComposeScreen.DocumentVerify)
        }
    }
}
