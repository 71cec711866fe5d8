/*
 * Drives the video recording step. The view gets the text to read and the duration from the
 * repository. A capture click stops any running video before taking a new one, and each taken file
 * is stored and passed to the repository. A denied camera permission shows the permission layout,
 * and going to settings from there fails the flow and closes the view.
 */
package com.sdk.getidlib.presentation.features.video_recording

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import java.io.File

internal class VideoRecordingPresenter(
    private val repository: VideoRecordingRepository
) : BasePresenterImpl<VideoRecordingContract.View>(), VideoRecordingContract.Presenter {

    override var formTitleScreen: String? = null
    private var videoRecorded: File? = null
    override lateinit var view: VideoRecordingContract.View
    override var flowScreen: String? = Screens.VideoRecording.screenKey
    override var eventScreenName: String? = "video"

    override fun getReadableText(): String {
        return repository.getReadableText()
    }

    override fun getDuration(): Int {
        return repository.getDuration()
    }

    /**
     * Stopping first means a recording still in progress ends before takeVideo starts a new one.
     */
    override fun onCaptureClicked() {
        view.stopVideo()
        view.takeVideo()
    }

    /**
     * The preview presenter reads its video from the same repository type through getVideo.
     */
    override fun onVideoTaken(file: File) {
        videoRecorded = file
        repository.saveVideo(file)
    }

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.VIDEO_SHARED_HEADER))
    }

    override fun permissionDenied() {
        view.changeCameraPermissionLayoutVisibility(true)
    }

    /**
     * Leaving for settings counts as a failed flow, so DENY_PERMISSION is reported before the view
     * is finished.
     */
    override fun onClickToGoSettings() {
        view.openAppSettings()
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }

    /**
     * showPreview and finishVideoRecordingStep both only call onClickAgree, so either one moves
     * the flow on in the same way.
     */
    override fun showPreview() {
        onClickAgree()
    }

    override fun finishVideoRecordingStep() {
        onClickAgree()
    }

    override fun onStopVideo() {
        view.stopVideo()
    }
}
