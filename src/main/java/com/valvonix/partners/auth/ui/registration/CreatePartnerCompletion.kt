/*
 * Finishes registration once the partner exists: it refreshes session tokens on the IO dispatcher,
 * then clears loading, resets the stored language and location-country choices to null, and opens
 * the home screen.
 */
package com.valvonix.partners.auth.ui.registration

import com.valvonix.partners.coordinator.ComposeScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Completes the registration flow after the partner was created.
 */
internal class CreatePartnerCompletion(
    private val vm: RegistrationPartnerScreenVM,
) {
    suspend fun complete() {
        withContext(Dispatchers.IO) {
            CreatePartnerTokenRefresher(vm).refresh()
        }

        // Runs only after the refresh block has returned, because withContext suspends until it
        // completes.
        vm._uiStateFlow.update { it.copy(isLoading = false) }
        vm.selectLanguageInteractor.setSelectLanguage(language = null)
        vm.countryInteractor.setCurrentLocationCountry(country = null)

        vm.coordinatorInteractor.add(screen = ComposeScreen.HomeScreen)
    }
}
