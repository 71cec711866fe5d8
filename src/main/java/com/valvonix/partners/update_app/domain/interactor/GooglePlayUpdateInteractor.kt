/*
 * Asks Google Play whether an in-app update exists and turns the answer into an UpdateState,
 * published through CheckUpdateRepository with the PLAY_MARKET source. checkGoogleUpdate builds a
 * fresh AppUpdateManager, decides whether the update is new or forced, stores the offered version
 * code and resumes an update the app had already started. startUpdateApp starts the Play update
 * flow later, when asked. Both functions share the single appUpdateManager field, so the snackbar
 * action acts on whichever manager was created last. Download progress reaches the user as
 * snackbars, either from the install listener or from the status seen at check time.
 */
package com.valvonix.partners.update_app.domain.interactor

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.model.SnackbarData
import com.valvonix.partners.services.activity_result.ActivityResultRepository
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.repository.AppDataStoreRepository
import com.valvonix.partners.update_app.domain.entity.SourceUpdateType
import com.valvonix.partners.update_app.domain.entity.UpdateState
import com.valvonix.partners.update_app.domain.repository.CheckUpdateRepository
import com.valvonix.uikit.design_system.view.snackbar.SnackbarIconType
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

object GooglePlayUpdateInteractor {
    private val activityResultRepository = ActivityResultRepository()

    private val appDataStoreRepository = AppDataStoreRepository()

    internal val appDataStoreInteractor = AppDataStoreInteractor()

    private val coordinatorInteractor = CoordinatorInteractor()

    private val checkUpdateRepository = CheckUpdateRepository()

    /**
     * SupervisorJob keeps one failed store write from cancelling the scope, so later launches
     * still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var appUpdateManager: AppUpdateManager? = null

    private val installStateUpdatedListener = GooglePlayInstallStateListener()

    suspend fun checkGoogleUpdate() {
        // The listener is detached from the previous manager before that manager is replaced, so
        // the earlier manager no longer sends install updates into the same snackbars.
        appUpdateManager?.unregisterListener(installStateUpdatedListener)
        appUpdateManager = AppUpdateManagerFactory.create(appDataStoreRepository.context)

        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        // This value is read here because the success callback below is not a suspending context.
        // It holds the version code stored by an earlier check, or null on the first one.
        val lastUpdateMs = appDataStoreInteractor.getLastAppUpdate().firstOrNull()

        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            when (appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    val versionCode = appUpdateInfo.availableVersionCode().toLong()
                    // Play priority runs from 0 to 5, and 4 or 5 marks the update as forced. So
                    // priority 4 gives a forced state and priority 3 does not.
                    val isForce = appUpdateInfo.updatePriority() >= 4
                    // Only versions above the fixed code 264951 count as new. For example, 264952
                    // at priority 2 publishes isAvailableNew as true and non-forced, while 264951
                    // publishes false.
                    val isNewUpdate = versionCode > 264951L
                    // A forced update is published at once and its version code is not stored, so
                    // the shown-time reset below is skipped.
                    if (isForce) {
                        setAvailableNewVersion(isAvailableNew = true, isAvailableNewForce = true)
                        return@addOnSuccessListener
                    }
                    // The store writes are suspending calls, so they run on the IO scope. The
                    // state below is published without waiting for them.
                    scope.launch {
                        // a newer version than the last stored one resets the last shown time
                        if (lastUpdateMs != null && versionCode > lastUpdateMs) {
                            appDataStoreInteractor.setLastShowAppUpdateMs(0L)
                        }
                        appDataStoreInteractor.setLastAppUpdate(versionCode)
                    }
                    setAvailableNewVersion(isAvailableNew = isNewUpdate, isAvailableNewForce = false)
                }
                // This branch resumes an update the app had already started. The state is
                // published as available before the flow restarts, even when no launcher is
                // registered.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    val installStatus = appUpdateInfo.installStatus()
                    val isForce = appUpdateInfo.updatePriority() >= 4
                    setAvailableNewVersion(isAvailableNew = true, isAvailableNewForce = isForce)
                    val launcherUpdate = activityResultRepository.getActivityResultLauncherForUpdate()
                        ?: return@addOnSuccessListener
                    // The same priority threshold as above picks between a blocking install and a
                    // background install.
                    val updateType = if (isForce) {
                        AppUpdateType.IMMEDIATE
                    } else {
                        AppUpdateType.FLEXIBLE
                    }
                    val appUpdateOptions = AppUpdateOptions.newBuilder(updateType).build()
                    appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, launcherUpdate, appUpdateOptions)
                    // The snackbar shows the status captured before the flow was restarted. Other
                    // statuses show nothing here.
                    when (installStatus) {
                        InstallStatus.DOWNLOADING -> showShackBarDownloading()
                        InstallStatus.DOWNLOADED -> showShackBarDownloaded()
                    }
                }
                else -> {
                    setAvailableNewVersion(isAvailableNew = false, isAvailableNewForce = false)
                }
            }
        }?.addOnFailureListener {
            setAvailableNewVersion(isAvailableNew = false, isAvailableNewForce = false)
        }

        // The listener is registered right after the request, before its result arrives, so
        // download progress from this manager is seen from the start.
        appUpdateManager?.registerListener(installStateUpdatedListener)
    }

    /**
     * The function returns without touching Play or the store when no result launcher is
     * available.
     */
    suspend fun startUpdateApp() {
        val launcherUpdate = activityResultRepository.getActivityResultLauncherForUpdate() ?: return
        // The shown time is stamped before Play answers, so it is recorded even when no update
        // turns out to be available.
        appDataStoreInteractor.setLastShowAppUpdateMs(System.currentTimeMillis())

        // The manager from checkGoogleUpdate is reused when present. A manager created here has no
        // install listener registered.
        if (appUpdateManager == null) appUpdateManager = AppUpdateManagerFactory.create(appDataStoreRepository.context)
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            when (appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    val updateType = if (appUpdateInfo.updatePriority() >= 4) {
                        AppUpdateType.IMMEDIATE
                    } else {
                        AppUpdateType.FLEXIBLE
                    }
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        launcherUpdate,
                        AppUpdateOptions.newBuilder(updateType).build()
                    )
                }
                else -> {
                    // When nothing is offered but a background download has finished, the user
                    // gets the prompt to install it.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showShackBarDownloaded()
                    }
                }
            }
        }
    }

    private fun setAvailableNewVersion(isAvailableNew: Boolean, isAvailableNewForce: Boolean) {
        checkUpdateRepository.setAvailableNewVersion(
            UpdateState(isAvailableNewVersion = isAvailableNew, isAvailableNewVersionForce = isAvailableNewForce, sourceUpdateType = SourceUpdateType.PLAY_MARKET)
        )
    }

    /**
     * The action calls completeUpdate on whichever manager is current when the user taps it, which
     * installs the downloaded update.
     */
    private fun showShackBarDownloaded() {
        val title = appDataStoreRepository.context.getString(R.string.updated)
        val buttonText = appDataStoreRepository.context.getString(R.string.update)
        coordinatorInteractor.showSnackBar(
            SnackbarData(
                title = title,
                actionLabel = buttonText,
                iconType = SnackbarIconType.INFO,
                onAction = {
                    appUpdateManager?.completeUpdate()
                }
            )
        )
    }

    /**
     * With no action label, this snackbar only informs the user.
     */
    private fun showShackBarDownloading() {
        val title = appDataStoreRepository.context.getString(R.string.updating)
        coordinatorInteractor.showSnackBar(
            SnackbarData(
                title = title,
                iconType = SnackbarIconType.INFO,
                actionLabel = null
            )
        )
    }

    /**
     * Because it is nested in the object, this listener calls the object's private snackbar
     * helpers directly. Statuses other than downloading and downloaded are ignored.
     */
    class GooglePlayInstallStateListener : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    showShackBarDownloading()
                }
                InstallStatus.DOWNLOADED -> {
                    showShackBarDownloaded()
                }
                else -> {
                    return
                }
            }
        }
    }
}
