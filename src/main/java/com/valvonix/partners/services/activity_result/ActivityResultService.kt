/*
 * Wires MainActivity's activity-result launchers into the app so that file picking, permission
 * requests and update flows started elsewhere can report back. When a MainActivity is created, the
 * lifecycle callback registers four launchers and hands them to ActivityResultInteractor, which
 * other code uses to start them. File-pick results go to WebViewInteractor through coroutines on a
 * shared Default-dispatcher scope. On Android 13 and later, each MainActivity creation also asks
 * for notification permission.
 */
package com.valvonix.partners.services.activity_result

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.valvonix.partners.MainActivity
import com.valvonix.partners.R
import com.valvonix.partners.app.App
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.SnackbarData
import com.valvonix.partners.webview.domain.interactor.WebViewInteractor
import com.valvonix.uikit.design_system.view.snackbar.SnackbarIconType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityResultService(application: App) {
    /**
     * Results are forwarded with launch, so the launcher callbacks return at once and do not wait
     * for setActivityResult.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private val webViewInteractor = WebViewInteractor()
    private val activityResultInteractor = ActivityResultInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()

    init {
        setupActivityListener(application)
    }

    /**
     * The callback is registered once, from init, and then runs for every activity the application
     * creates.
     */
    private fun setupActivityListener(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Registration happens during activity creation, before the activity is started,
                // which AndroidX requires of registerForActivityResult. A recreated MainActivity
                // registers a fresh set, and the setters below replace the earlier launchers.
                if (activity is MainActivity) {
                    val pickFileLauncher = activity.registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                    ) { result ->
                        if (result.resultCode != Activity.RESULT_OK) {
                            // Failed
                            scope.launch {
                                // A cancelled or failed pick reports null, which is distinct from
                                // the empty array sent when no URI can be found.
                                webViewInteractor.setActivityResult(null)
                            }
                            return@registerForActivityResult
                        }

                        // A data URI in the returned intent is passed on as a one-element array.
                        if (result.data?.data != null) { // From gallery or file manager
                            val uri = result.data?.data
                            scope.launch {
                                webViewInteractor.setActivityResult(uri?.let {
                                    arrayOf(it)
                                } ?: arrayOf())
                            }
                        } else { // From camera
                            scope.launch {
                                // No URI came back, so the stored camera photo URI is used
                                // instead. If it is null, an empty array is sent.
                                val cameraPhotoUri = resourceInteractor.getCameraPhotoUri()
                                webViewInteractor.setActivityResult(cameraPhotoUri?.let {
                                    arrayOf(it)
                                } ?: arrayOf())
                            }
                        }
                    }

                    val permissionFileLauncher = activity.registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { isGranted: Boolean ->
                        if (isGranted) {
                            pickFileLauncher.launch(
                                activityResultInteractor.buildIntentFilePicker(
                                    listOf("*/*")
                                )
                            )
                        }
                    }

                    // Only a denied result shows the spinner snackbar with the updating text. A
                    // granted result does nothing here.
                    val permissionGoogleUpdateLauncher = activity.registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { isGranted: Boolean ->
                        if (!isGranted) {
                            coordinatorInteractor.showSnackBar(
                                SnackbarData(
                                    activity.getString(R.string.updating),
                                    iconType = SnackbarIconType.SPINNER
                                )
                            )
                        }
                    }

                    // The update flow's result is ignored. This launcher exists so the interactor
                    // has one to start the intent sender with.
                    val startListenerForUpdate =
                        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                            // Do nothing
                        }

                    // These launchers are what the interactor uses to start each flow, so each one
                    // is replaced whenever a new MainActivity is created.
                    activityResultInteractor.apply {
                        setPickFileLauncher(pickFileLauncher)
                        setPermissionFileLauncher(permissionFileLauncher)
                        setPermissionGoogleUpdateLauncher(permissionGoogleUpdateLauncher)
                        setActivityResultLauncherForUpdate(startListenerForUpdate)
                    }


                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so
                    // older versions skip the request. The result is ignored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val requestPermissionLauncher = activity.registerForActivityResult(
                            ActivityResultContracts.RequestPermission()
                        ) { isGranted: Boolean -> }
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }

            // The remaining lifecycle events need no handling.
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
