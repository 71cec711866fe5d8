/*
 * Pairs the video preview view, which shows a possibly null file, the finish screen or a retake,
 * with a presenter that handles the retake, use-video and finish actions.
 */
package com.sdk.getidlib.presentation.features.video_recording

import com.sdk.getidlib.presentation.global.BaseContract
import java.io.File

interface VideoRecordingPreviewContract {
    interface View : BaseContract.View {
        fun showPreview(videoRecorded: File?)
        fun showVideoRecordingFinishScreen()
        fun retakeVideo()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onRetakeClicked()
        fun onUseVideoClicked()
        fun finishVideoRecordingStep()
    }
}
