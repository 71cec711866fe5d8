/*
 * Starts update handling as soon as an instance is constructed, running two coroutines on the
 * default dispatcher. One runs the interactor's own update check. The other watches two flows and
 * starts the Google Play update only when a newer version is available and the last recorded
 * prompt time is over a week old.
 */
package com.valvonix.partners.services

import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor
import com.valvonix.partners.update_app.domain.interactor.GooglePlayUpdateInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class UpdaterService {
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private val checkUpdateInteractor = CheckUpdateInteractor
    private val appDataStoreInteractor = AppDataStoreInteractor()
    private val googlePlayUpdateInteractor = GooglePlayUpdateInteractor

    init {
        checkAndRunUpdate()

        coroutineScope.launch {
            // combine emits again whenever either flow emits, using the latest value of each. A
            // null last-shown time counts as 0, so with no record the check passes as soon as a
            // new version is reported. A stored time T passes only once the clock exceeds T +
            // 604,800,000 ms.
            checkUpdateInteractor.isAvailableNewVersionGooglePlay()
                .combine(appDataStoreInteractor.getLastShowAppUpdateMs()) { isAvailableNewVersion, lastShowAppUpdate ->
                    isAvailableNewVersion && (lastShowAppUpdate ?: 0L).plus(
                        604_800_000 // 7 days
                    ) < System.currentTimeMillis()


                }.collect {
                    // Every true emission starts the update again, not just the first one.
                    if (it) {
                        googlePlayUpdateInteractor.startUpdateApp()
                    }
                }
        }
    }

    private fun checkAndRunUpdate() {
        coroutineScope.launch {
            checkUpdateInteractor.checkAndRunUpdate()
        }
    }
}
