/*
 * Holds four activity-result launchers in companion-object fields. Every ActivityResultRepository
 * instance, including the one each ActivityResultInteractor creates, therefore reads and writes
 * the same values. Each getter returns null until its setter has run, and a later set replaces the
 * earlier launcher for all instances.
 */
package com.valvonix.partners.services.activity_result

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

class ActivityResultRepository {
    companion object {
        /**
         * Takes an IntentSenderRequest, the input type used for launching an IntentSender.
         */
        private var activityResultLauncherForUpdate: ActivityResultLauncher<IntentSenderRequest>? = null
        private var permissionFileLauncher: ActivityResultLauncher<String>? = null
        private var permissionGoogleUpdateLauncher: ActivityResultLauncher<String>? = null
        private var pickFileLauncher: ActivityResultLauncher<Intent>? = null
    }

    /**
     * Returns the launcher most recently stored by any instance, or null if none was set.
     */
    fun getActivityResultLauncherForUpdate(): ActivityResultLauncher<IntentSenderRequest>? {
        return activityResultLauncherForUpdate
    }

    fun getPermissionFileLauncher(): ActivityResultLauncher<String>? {
        return permissionFileLauncher
    }

    fun getPermissionGoogleUpdateLauncher(): ActivityResultLauncher<String>? {
        return permissionGoogleUpdateLauncher
    }

    fun getPickFileLauncher(): ActivityResultLauncher<Intent>? {
        return pickFileLauncher
    }

    fun setActivityResultLauncherForUpdate(activityResult: ActivityResultLauncher<IntentSenderRequest>) {
        activityResultLauncherForUpdate = activityResult
    }

    fun setPermissionFileLauncher(launcher: ActivityResultLauncher<String>) {
        permissionFileLauncher = launcher
    }

    fun setPermissionGoogleUpdateLauncher(launcher: ActivityResultLauncher<String>) {
        permissionGoogleUpdateLauncher = launcher
    }

    fun setPickFileLauncher(launcher: ActivityResultLauncher<Intent>) {
        pickFileLauncher = launcher
    }
}
