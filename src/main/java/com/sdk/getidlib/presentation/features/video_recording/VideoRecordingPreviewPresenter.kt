/*
 * Runs the video preview step. On start it loads the recorded video from the repository and shows
 * it. Retake clears the stored video and goes back. Use-video uploads the file, and when a file id
 * comes back it stores that id and opens the finish screen. The video field is set only in
 * onStart, so use-video does nothing unless a video was found there.
 */
package com.sdk.getidlib.presentation.features.video_recording

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.obvizo.model.entity.files.UploadResponse
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import java.io.File

internal class VideoRecordingPreviewPresenter(
    private val repository: VideoRecordingRepository
) : BasePresenterImpl<VideoRecordingPreviewContract.View>(), VideoRecordingPreviewContract.Presenter {

    override var formTitleScreen: String? = null
    private var video: File? = null
    override lateinit var view: VideoRecordingPreviewContract.View
    override var flowScreen: String? = Screens.VideoRecordingPreview.screenKey
    override var eventScreenName: String? = "video-preview"

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.VIDEO_PREVIEW_HEADER_MOBILE))
        val video = repository.getVideo()
        // A null video leaves the preview unshown and the field unchanged.
        if (video != null) {
            this.video = video
            view.showPreview(video)
        }
    }

    override fun onRetakeClicked() {
        // Clearing the stored video before going back leaves no old recording for the next
        // preview.
        repository.saveVideo(null)
        onBackPressed()
    }

    override fun onUseVideoClicked() {
        video?.let {
            doRequest(
                showProgress = false,
                request = {
                    repository.uploadVideoRecording(it)
                },
                onSuccess = { uploadInfo: UploadResponse? ->
                    view.showLoading()

                    if (uploadInfo?.fileId.isNullOrEmpty()) {
                        // A null response or a null or empty fileId counts as a failure: the user
                        // is sent to retake and shown an internal error.
                        view.retakeVideo()
                        view.showToast(Localization.translation(TranslationKey.ERRORS_SHARED_INTERNALERROR))
                    } else {
                        repository.setVideoRecordingId(uploadInfo?.fileId)
                        view.showVideoRecordingFinishScreen()
                    }

                    view.hideLoading()
                },
                onFailure = null
            )
        }
    }
    override fun finishVideoRecordingStep() {
        onClickAgree()
    }
}
