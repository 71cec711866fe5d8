/*
 * Opens a file picker for the requested types when camera permission is held, and otherwise asks
 * for that permission instead of picking.
 */
package com.valvonix.partners.coordinator

import android.Manifest
import androidx.core.content.PermissionChecker
import com.valvonix.partners.MainActivity
import com.valvonix.partners.services.activity_result.ActivityResultInteractor

class FilePickerCoordinator(val mainActivity: MainActivity) {
    private val activityResultInteractor = ActivityResultInteractor()

    fun handle(filePicker: IAction.FilePicker) {
        if (PermissionChecker.checkSelfPermission(mainActivity, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
            // Both launchers are nullable; when one is null the call does nothing and no picker or
            // request appears.
            activityResultInteractor.getPickFileLauncher()?.launch(activityResultInteractor.buildIntentFilePicker(filePicker.types))
        } else {
            activityResultInteractor.getPermissionFileLauncher()?.launch(Manifest.permission.CAMERA)
        }
    }
}
