/*
 * Watches activity lifecycles to ask for the PIN again when the app comes back to the foreground.
 * Each tracked activity gets a dialog when it is created and a started flag between onStart and
 * onStop; both maps are cleared when it is destroyed. When an activity starts while no other
 * tracked activity is started, a coroutine waits for config and update data, checks the PIN, and
 * shows that activity's dialog on the main thread. Pausing with no dialog visible stores the time
 * the app went to the background.
 */
package com.valvonix.partners.services

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.valvonix.partners.auth.domain.interactor.UserPinInteractor
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.pin.presentation.verify.PinVerifyContainerDialog
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class PinVerifyService(application: Application) {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val configInteractor = ConfigInteractor()
    private val userPinInteractor = UserPinInteractor
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val checkUpdateInteractor = CheckUpdateInteractor
    internal val appDataStoreInteractor = AppDataStoreInteractor()

    /**
     * Written and read on the main thread by the lifecycle callbacks, and read from the IO
     * coroutine before it switches to main.
     */
    internal val pinDialog: MutableMap<Activity, PinVerifyContainerDialog> = mutableMapOf()
    private val isGeneralAppActivityStarted: MutableMap<Activity, Boolean> = mutableMapOf()

    /**
     * Service creation time. A dialog is never shown earlier than 1000 ms after this moment.
     */
    private val startMoment = System.currentTimeMillis()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (isGeneralAppActivity(activity)) {
                    createPinDialog(activity)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (isGeneralAppActivity(activity)) {
                    pinDialog.remove(activity)
                    isGeneralAppActivityStarted.remove(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (isGeneralAppActivity(activity)) {
                    // A missing dialog counts as not showing, so the time is stored then too.
                    if (pinDialog[activity]?.isShowing != true) {
                        CoroutineScope(Dispatchers.IO).launch {
                            appDataStoreInteractor.setSwitchingAppToBackgroundDateInMs(System.currentTimeMillis())
                        }
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                if (isGeneralAppActivity(activity)) {
                    // This runs before the activity's own flag is set. While moving from A to B,
                    // A's onStop comes after B's onStart, so A is still true and no dialog
                    // appears.
                    if (isAppCloseNow()) {
                        checkAndShowPinDialog(activity)
                    }

                    isGeneralAppActivityStarted[activity] = true
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (isGeneralAppActivity(activity)) {
                    isGeneralAppActivityStarted[activity] = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
        })
    }

    private fun checkAndShowPinDialog(activity: Activity) {
        scope.launch {
            // Suspends until the config flow emits once. The value itself is not used.
            configInteractor.configFlow.first()

            // Waits for the first non-null update info. A forced update skips the PIN dialog
            // entirely.
            val availableNewVersion = checkUpdateInteractor.getAvailableNewVersion().filterNotNull().first()

            if (availableNewVersion.isAvailableNewVersionForce) return@launch

            val isActualPin = userPinInteractor.checkPinActual()

            // Only an explicit false result shows the dialog.
            if (isActualPin == false) {
                // For example, 300 ms after creation this is 700. After 1000 ms it is negative,
                // and delay returns at once.
                val timeForShow = 1000 - (System.currentTimeMillis() - startMoment)

                delay(timeForShow)

                // Dialog UI runs on the main thread. If the activity was destroyed meanwhile, its
                // map entry is gone and nothing is shown.
                withContext(Dispatchers.Main) {
                    pinDialog[activity]?.showPin(activity)
                }
            }
        }
    }

    private fun createPinDialog(activity: Activity) {
        pinDialog[activity] = PinVerifyContainerDialog(activity)
    }

    /**
     * True when no flag is true, including when the map is empty.
     */
    private fun isAppCloseNow(): Boolean = isGeneralAppActivityStarted.any { it.value }.not()

    /**
     * Activities whose toString starts with this package prefix are ignored by every callback.
     */
    private fun isGeneralAppActivity(activity: Activity): Boolean = activity.toString().startsWith("com.chuckerteam.chucker.internal.ui").not()
}
