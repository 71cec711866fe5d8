/*
 * Sets up analytics trackers once when constructed and starts `refinerAnalytics` once a user id
 * and an enable flag are known. The init block builds the interactors, then the AppsFlyer tracker
 * on the shared IO scope, then starts a background collector, and finally hands the AppsFlyer id
 * to `analyticsInteractor` or logs its absence.
 */
package com.valvonix.partners.services.analytics

import android.app.Application
import com.valvonix.partners.services.analytics.interactor.AnalyticsInteractor
import com.valvonix.partners.services.analytics.trackers.AppsFlyerAnalyticsTracker
import com.valvonix.partners.services.analytics.trackers.RefinerAnalyticsLogger
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

class AnalyticsService(application: Application) {

    private val analyticsInteractor: AnalyticsInteractor
    private val analyticsAppsFlyer: AppsFlyerAnalyticsTracker
    private val refinerAnalytics: RefinerAnalyticsLogger

    private val userDataStoreInteractor: UserDataStoreInteractor

    // Errors of the analytics coroutines are swallowed
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->

    }
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the scope, so the AppsFlyer
     * tracker and the collector below keep running independently.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + coroutineExceptionHandler)

    init {
        analyticsInteractor = AnalyticsInteractor()
        userDataStoreInteractor = UserDataStoreInteractor()

        analyticsAppsFlyer = AppsFlyerAnalyticsTracker(application, scope)
        refinerAnalytics = RefinerAnalyticsLogger(application)

        // combine waits until both flows have produced a non-null value, then reruns the block on
        // each later value from either, so initUserRefiner can be called again for the same uid;
        // the empty collectLatest only keeps the flow running.
        scope.launch {
            combine(
                userDataStoreInteractor.uidFlow.filterNotNull(),
                analyticsInteractor.isInitializeRefinerAnalytics().filterNotNull()
            ) { uid, isInitializeRefinerAnalytics ->
                if (uid.isNotBlank() && isInitializeRefinerAnalytics) {
                    // The language is always "en", whatever the device locale.
                    refinerAnalytics.initUserRefiner(uid, "en")
                }
            }.collectLatest { }
        }

        // Read synchronously during construction, so a null here is logged rather than retried.
        val appsFlyerId = analyticsAppsFlyer.appsFlyerUID
        if (appsFlyerId != null) {
            analyticsInteractor.setAppsFlyerUID(appsFlyerId)
        } else {
            Timber.e("analyticsAppsFlyer.appsFlyerUID appsFlyerId is null")
        }
    }

}
