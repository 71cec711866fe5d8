/*
 * Runs the main activity's startup: it tags crash reports with the stored user, rebuilds countries
 * and reloads banners whenever the saved language changes, and runs a startup sequence that
 * decides when the splash screen may close. That sequence waits for the config, then requests the
 * user profile, then waits for a non-null update-check result, and after 250 ms sets
 * isCloseSplashScreen.
 */
package com.valvonix.partners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.banners.domain.interactor.BannersInteractor
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.domain.country.interactor.CountryInteractor
import com.valvonix.partners.domain.user.interactor.UserProfileInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainActivityVM : ViewModel() {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val userProfileInteractor = UserProfileInteractor()
    private val configInteractor = ConfigInteractor()
    private val checkUpdateInteractor = CheckUpdateInteractor
    private val appDataStoreInteractor = AppDataStoreInteractor()
    private val bannersInteractor = BannersInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val countryInteractor = CountryInteractor()

    private val _uiState = MutableStateFlow(
        initUiState()
    )
    val uiState: StateFlow<MainActivityUiState> = _uiState

    /**
     * Set to true once, at the end of the startup sequence in init; nothing here sets it back to
     * false.
     */
    val isCloseSplashScreen = MutableStateFlow(false)

    init {

        viewModelScope.launch {
            // Only the first emitted email is taken; if the flow completes without a value, the
            // crash-report user gets an empty email.
            val email = userDataStoreInteractor.userEmail.firstOrNull()
            Sentry.configureScope {
                val user = User().apply {
                    id = userDataStoreInteractor.uid
                    this.email = email ?: ""
                }
                it.user = user
            }
        }

        subscribeChangeLanguage()
        // The steps run in strict order, so the splash flag is set only after the profile step and
        // the update check have both finished.
        viewModelScope.launch(Dispatchers.Default) {
            awaitAll(
                async(Dispatchers.IO) {
                    // The config has to be loaded before the user profile is requested
                    configInteractor.configFlow.first()
                    // runCatching keeps a failed profile request from cancelling the rest of the
                    // startup sequence.
                    userProfileInteractor.runCatching { getUserProfileData() }
                },
            )
            async {
                // first() suspends until a non-null version result arrives, so the splash flag
                // waits on it.
                checkUpdateInteractor.getAvailableNewVersion().filterNotNull().first()
            }.await()

            delay(250)
            isCloseSplashScreen.update { true }
        }
    }

    private fun initUiState() =
        MainActivityUiState {
            // Each value the UI state passes to this callback is saved through the coordinator in
            // viewModelScope.
            viewModelScope.launch {
                coordinatorInteractor.saveOnNewIntent(it)
            }
        }

    private fun subscribeChangeLanguage() {
        viewModelScope.launch {
            // Language changes are ignored until the first config arrives; collectLatest cancels
            // an unfinished rebuild or banner load when a newer language arrives.
            configInteractor.configFlow.first()
            appDataStoreInteractor.getLanguageFlow().filterNotNull().collectLatest {
                countryInteractor.rebuildCountries(it)
                bannersInteractor.loadBanners()
            }
        }
    }
}
