/*
 * Runs the action's block once notifications may be posted, and asks for the permission first only
 * when the action allows it.
 */
package com.valvonix.partners.coordinator

import android.Manifest
import android.os.Build
import androidx.core.content.PermissionChecker
import com.valvonix.partners.MainActivity
import com.valvonix.partners.services.activity_result.ActivityResultInteractor

class GoogleUpdateAppCoordinator(val mainActivity: MainActivity) {
    private val activityResultInteractor = ActivityResultInteractor()

    fun handle(action: IAction.GoogleUpdateNotification) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions run the
        // block directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PermissionChecker.PERMISSION_GRANTED
            ) {
                action.block()
            } else {
                // When asking is not allowed and the permission is missing, nothing runs.
                if (action.askPermission) {
                    activityResultInteractor.getPermissionGoogleUpdateLauncher()?.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            action.block()
        }
    }
}
