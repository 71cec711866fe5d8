/*
 * Pairs the video recording presenter and view: the presenter supplies the duration and the text
 * to read and reacts to capture, stop, the finished file and permission results, while the view
 * starts and stops recording, blinks and shows the permission state and settings.
 */
package com.sdk.getidlib.presentation.features.video_recording

import com.otaliastudios.cameraview.VideoResult
import java.io.File
import com.sdk.getidlib.presentation.global.BaseContract

interface VideoRecordingContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun finishVideoRecordingStep()
        fun getDuration(): Int
        fun getReadableText(): String
        fun onCaptureClicked()
        fun onClickToGoSettings()
        fun onStopVideo()
        fun onVideoTaken(file: File)
        fun permissionDenied()
        fun showPreview()
    }

    interface View : BaseContract.View {
        fun blink()
        fun changeCameraPermissionLayoutVisibility(visibility: Boolean)
        fun openAppSettings()
        fun permissionDenied(messageDenied: String?, permissionName: String)
        fun permissionGranted(permissionName: String)
        fun stopVideo()
        fun takeVideo()
    }
}
