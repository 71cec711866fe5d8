/*
 * Builds a file-picker intent and forwards launcher storage to ActivityResultRepository. The
 * picker is a chooser wrapped around a gallery pick intent, whose MIME type comes from the
 * requested types. A camera-capture intent that writes to the repository's photo Uri is added as
 * an extra option. The launcher getters and setters keep no state here; they pass straight
 * through, so values set through one instance are seen by every other.
 */
package com.valvonix.partners.services.activity_result

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.valvonix.partners.domain.repository.ResourceRepository

class ActivityResultInteractor {
    private val activityResultRepository = ActivityResultRepository()

    private val resourceRepository = ResourceRepository()

    /**
     * Keys are lowercase with a leading dot, so lookups must normalise the input the same way.
     */
    private val extensionToMime = mapOf(
        ".pdf" to "application/pdf",
        ".jpg" to "image/jpeg",
        ".jpeg" to "image/jpeg",
        ".png" to "image/png",
        ".heic" to "image/heic",
        ".heif" to "image/heif"
    )

    private fun toMimeType(types: List<String>): String {
        return types.filter { it.isNotBlank() }
            .map { raw ->
                val v = raw.lowercase().trim()
                if (v.startsWith(".")) {
                    // An unknown extension or any other string is kept exactly as given, neither
                    // trimmed nor lowercased.
                    extensionToMime[v] ?: raw
                } else raw
            }
            .distinct()
            .joinToString(",")
            .ifBlank { "*/*" }
    }

    fun buildIntentFilePicker(types: List<String>): Intent {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera app writes the photo to this Uri rather than returning it in the result.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, resourceRepository.cameraPhotoUri)

        val pickImageIntent = Intent(Intent.ACTION_PICK)
        pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, toMimeType(types))
        val picker = Intent.createChooser(pickImageIntent, "")
        // EXTRA_INITIAL_INTENTS adds the camera intent as an extra choice next to the gallery
        // targets in the chooser.
        picker.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePhotoIntent))

        return picker
    }

    fun getActivityResultLauncherForUpdate(): ActivityResultLauncher<IntentSenderRequest>? {
        return activityResultRepository.getActivityResultLauncherForUpdate()
    }

    fun getPermissionFileLauncher(): ActivityResultLauncher<String>? {
        return activityResultRepository.getPermissionFileLauncher()
    }

    fun getPermissionGoogleUpdateLauncher(): ActivityResultLauncher<String>? {
        return activityResultRepository.getPermissionGoogleUpdateLauncher()
    }

    fun getPickFileLauncher(): ActivityResultLauncher<Intent>? {
        return activityResultRepository.getPickFileLauncher()
    }

    fun setActivityResultLauncherForUpdate(activityResult: ActivityResultLauncher<IntentSenderRequest>) {
        activityResultRepository.setActivityResultLauncherForUpdate(activityResult)
    }

    fun setPermissionFileLauncher(launcher: ActivityResultLauncher<String>) {
        activityResultRepository.setPermissionFileLauncher(launcher)
    }

    fun setPermissionGoogleUpdateLauncher(launcher: ActivityResultLauncher<String>) {
        activityResultRepository.setPermissionGoogleUpdateLauncher(launcher)
    }

    fun setPickFileLauncher(launcher: ActivityResultLauncher<Intent>) {
        activityResultRepository.setPickFileLauncher(launcher)
    }
}
