/*
 * Tracks whether the app is in the background by registering activity lifecycle callbacks on the
 * Application and passing a flag to IsAppBackgroundInteractor. Construction registers the
 * callbacks, so updates begin as soon as an instance exists. Only pause and resume of activities
 * that pass isNativeActivityApp change the flag.
 */
package com.valvonix.partners.services

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.valvonix.partners.domain.interactor.IsAppBackgroundInteractor

import timber.log.Timber

class AppBackgroundMonitorService(val app: Application) {

    private val isAppBackgroundInteractor = IsAppBackgroundInteractor()

    init {
        subscribeActivityLifecycle()
    }

    /**
     * Only activities whose class name contains "com.valvonix" count, so activities from other
     * packages pausing or resuming never change the background flag.
     */
    private fun isNativeActivityApp(activity: Activity): Boolean {
        return activity.componentName.className.contains(
            "com.valvonix",
        )
    }

    private fun subscribeActivityLifecycle() {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(act: Activity) {
                Timber.d("APP: onActivityPaused $act")
                // A pause sets the flag to true. When the app switches between two of its own
                // activities, Android pauses the old one before resuming the new one, so the flag
                // ends up false.
                if (isNativeActivityApp(act)) isAppBackgroundInteractor.setIsAppBackground(true)
            }

            override fun onActivityResumed(act: Activity) {
                Timber.d("APP: onActivityResumed $act")
                if (isNativeActivityApp(act)) isAppBackgroundInteractor.setIsAppBackground(false)
            }

            // Creating, starting, stopping, saving state and destroying an activity leave the flag
            // unchanged.
            override fun onActivityCreated(act: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(act: Activity) {
            }

            override fun onActivityStopped(act: Activity) {
            }

            override fun onActivitySaveInstanceState(act: Activity, savedInstanceState: Bundle) {
            }

            override fun onActivityDestroyed(act: Activity) {
            }
        })
    }
}
