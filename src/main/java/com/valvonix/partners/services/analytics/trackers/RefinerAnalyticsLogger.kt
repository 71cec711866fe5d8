/*
 * Initializes the Refiner survey SDK in the background and shows survey forms at two kinds of
 * moments. At construction, one coroutine starts the SDK with a 5-second cap on the wait, then
 * starts a one-shot watcher. That watcher waits for the home screen to be on top, a fully
 * authorised user, features loaded from the server and the ready flag still false, then sets the
 * flag and shows three fixed forms. A second pipeline starts at once and shows stored form UUIDs
 * only while the ready flag is true and the app is in the foreground. The ready flag in
 * refinerInteractor links the two pipelines.
 */
package com.valvonix.partners.services.analytics.trackers

import android.content.Context
import com.valvonix.partners.auth.domain.interactor.UserPinInteractor
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import com.valvonix.partners.domain.interactor.IsAppBackgroundInteractor
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.services.analytics.interactor.AnalyticsInteractor
import com.valvonix.partners.services.analytics.interactor.RefinerInteractor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.refiner.Refiner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import timber.log.Timber

class RefinerAnalyticsLogger(val context: Context) {
    /**
     * Coroutine exceptions that reach this handler are swallowed, so they do not crash the app.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * SupervisorJob keeps a failing child from cancelling the other launched pipelines.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + coroutineExceptionHandler)

    private val analyticsInteractor = AnalyticsInteractor()
    private val refinerInteractor = RefinerInteractor()
    private val isAppBackgroundInteractor = IsAppBackgroundInteractor()
    private val userAuthorisedInteractor = UserAuthorisedInteractor
    private val userPinInteractor = UserPinInteractor
    private val coordinatorInteractor = CoordinatorInteractor()
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()

    init {
        scope.launch {
            val refinerInitJob = async {
                try {
                    Refiner.initialize(context, "YOUR_REFINER_PROJECT_ID", true)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Timber.Forest.tag("Refiner").e(e)
                }
            }
            // Wait for the SDK initialization, but no longer than 5 seconds
            withTimeoutOrNull(5000) { refinerInitJob.await() }
            // This runs even if initialization threw or timed out, since the catch only logs. A
            // timeout ends the wait, but not the async job.
            analyticsInteractor.initializeRefinerAnalytics()
            startInitRefinerOnHome()
        }
        // This runs right away, without waiting for SDK initialization, because the launch above
        // does not block.
        startOpenSurveyService()
    }

    private fun startInitRefinerOnHome() {
        scope.launch {
            combine(
                coordinatorInteractor.backStack,
                userAuthorisedInteractor.isUserAuthorisedFullyFlow(),
                allowedFeaturesInteractor.isFeaturesLoadedFromServer(),
                refinerInteractor.isReadyRefiner()
            ) { backStack, isAuthorised, isFeaturesLoaded, isReadyRefiner ->
                val isHomeOpened = backStack.lastOrNull() == ComposeScreen.HomeScreen
                // The !isReadyRefiner term makes this false once the flag is set, so this path can
                // fire only while the flag is false.
                isFeaturesLoaded && isAuthorised && isHomeOpened && !isReadyRefiner
            }.distinctUntilChanged().filter { it }.take(1).collect {
                delay(5000)
                // The flag is set before the forms are shown, which also enables the second
                // pipeline.
                refinerInteractor.setReadyRefiner(true)
                Refiner.showForm("235cdb00-fa99-11f0-a5a7-638a0ab4a0df")
                Refiner.showForm("0c60b590-fa9a-11f0-8cac-539adc11a5e2")
                Refiner.showForm("10be8720-fa9a-11f0-a322-b1e162356203")
            }
        }
    }

    private fun startOpenSurveyService() {
        scope.launch {
            refinerInteractor.isReadyRefiner()
                .combine(isAppBackgroundInteractor.getIsAppBackgroundFlow()) { open, isAppBackground -> open && !isAppBackground }
                .collectLatest { open ->
                    if (open) {
                        refinerInteractor.getRefinerFormUuidFlow().filterNotNull().collectLatest { payload ->

                            if (userAuthorisedInteractor.isUserAuthorised()) {
                                // For authorised users, this waits for PIN entry, then another
                                // second, before the form appears.
                                userPinInteractor.awaitActualPin()
                                delay(1000)
                            }
                            if (AllowedFeaturesInteractor().isAllowedFeature(AllowedFeatures.REFINER_INITIALIZATION)) Refiner.showForm(
                                payload
                            )
                            // The UUID is cleared whether or not the form was shown, so
                            // filterNotNull waits for the next saved UUID.
                            refinerInteractor.saveRefinerFormUuid(null)
                        }
                    }
                }
        }
    }

    /**
     * Identifies the user to Refiner. A failure is only logged to Timber, not recorded in
     * Crashlytics.
     */
    fun initUserRefiner(uidUser: String, locale: String) {
        try {
            Refiner.identifyUser(
                uidUser,
                linkedMapOf("app_version" to "1.0.8"),
                locale
            )
        } catch (e: Exception) {
            Timber.tag("Refiner").e(e)
        }
    }
}
