/*
 * Turns a partner-creation failure into navigation: loading is switched off first, then an error
 * screen is pushed with localized registration and support texts. The body shows the error's own
 * message only when the Throwable is an ErrorList.
 */
package com.valvonix.partners.auth.ui.registration

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.model.ErrorList
import kotlinx.coroutines.flow.update

/**
 * Handles errors of the partner creation flow.
 */
internal class CreatePartnerErrorHandler(
    private val vm: RegistrationPartnerScreenVM,
) {
    suspend fun handle(error: Throwable) {
        vm._uiStateFlow.update {
            it.copy(
                isLoading = false,
            )
        }
        // With as?, any other Throwable gives null here, so the body falls back to the localized
        // something_went_wrong string.
        val errorList = error as? ErrorList

        vm.coordinatorInteractor.add(
            screen = ComposeScreen.ErrorScreen(
                navBarTitle = vm.resourceInteractor.getStringResource(R.string.registration),
                bodyTitle = errorList?.message ?: vm.resourceInteractor.getStringResource(R.string.something_went_wrong),
                buttonText = vm.resourceInteractor.getStringResource(R.string.support),
            ),
        )
    }
}
