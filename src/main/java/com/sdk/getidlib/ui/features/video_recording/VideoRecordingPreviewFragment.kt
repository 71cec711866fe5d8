/*
 * Shows a recorded video for review, letting the user play it on a SurfaceView, retake it, or
 * approve it, and then shows a completion panel whose Next controls end the step. setup makes this
 * fragment the presenter's view before calling onStart, and the presenter drives the screen back
 * through the view contract methods. showPreview builds the single mediaPlayer that the playback,
 * back, retake and destroy paths share. releaseMediaPlayer stops and frees that player and then
 * clears the field, so the later release calls do nothing.
 */
package com.sdk.getidlib.ui.features.video_recording

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.ViewGroup

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentVideoRecordReviewBinding
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewContract
import com.sdk.getidlib.ui.global.BaseFragment

import java.io.File

class VideoRecordingPreviewFragment : BaseFragment<FragmentVideoRecordReviewBinding, VideoRecordingPreviewContract.Presenter>(),
    VideoRecordingPreviewContract.View {
    /**
     * Assigned in showPreview. The preview click listener is attached only after this assignment.
     */
    private lateinit var surfaceHolder: SurfaceHolder

    /**
     * The !! throws if the SDK's dependency container is null when the presenter is first used.
     */
    override val presenter: VideoRecordingPreviewContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.videoRecordingPreview()
    }

    /**
     * Stays null until showPreview runs, and is set back to null by releaseMediaPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoRecordReviewBinding
        get() = FragmentVideoRecordReviewBinding::inflate


    /**
     * The player is freed before the completion panel covers the preview. The image and the text
     * Next controls both end the step the same way.
     */
    override fun showVideoRecordingFinishScreen() {
        binding.apply {
            releaseMediaPlayer()

            videoRecordingFinish.clVideoRecordingFinish.show()
            videoRecordingFinish.ivVideoRecordedFinishNext.setOnClickListener {
                presenter.finishVideoRecordingStep()
            }
            videoRecordingFinish.tvVideoRecordedFinishNext.setOnClickListener {
                presenter.finishVideoRecordingStep()
            }
        }
    }

    /**
     * stop runs only while playing, and release frees the player's resources. Any exception from
     * these calls is printed and swallowed, so leaving the screen is never blocked.
     */
    private fun releaseMediaPlayer() {
        try {
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                release()
                mediaPlayer = null
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun setListeners() {
        presenter.apply {
            binding.apply {

                // Playback is freed here before the presenter handles the retake.
                tvRetake.setOnClickListener {
                    releaseMediaPlayer()
                    onRetakeClicked()
                }

                tvUseVideo.setOnClickListener {
                    onUseVideoClicked()
                }

                ivUseVideo.setOnClickListener {
                    onUseVideoClicked()
                }
            }
        }
    }

    private fun setViews() {
        setListeners()
    }

    /**
     * With the completion panel visible, back returns to the preview. It re-runs presenter.onStart
     * as setup does and restores the play icon. Otherwise it frees the player and takes the normal
     * back path.
     */
    override fun onBackPressed() {
        binding.apply {
            if (videoRecordingFinish.clVideoRecordingFinish.isShown) {
                presenter.onStart()
                ivPlayVideo.show()
                videoRecordingFinish.clVideoRecordingFinish.gone()
            } else {
                releaseMediaPlayer()
                super.onBackPressed()
            }
        }
    }

    /**
     * Reuses onBackPressed, so the panel-visible branch applies here too.
     */
    override fun retakeVideo() {
        showToast(Localization.translation(TranslationKey.VIDEO_PREVIEW_RETAKE))
        onBackPressed()
    }

    override fun setTranslation() {
        binding.apply {
            tvRetake.text = Localization.translation(TranslationKey.VIDEO_PREVIEW_RETAKE)
            tvUseVideo.text = Localization.translation(TranslationKey.VIDEO_PREVIEW_APPROVE)
            videoRecordingFinish.apply {
                videoRecorded.text = Localization.translation(TranslationKey.VIDEO_COMPLETION_TITLE)
                shortDescr.text = Localization.translation(TranslationKey.VIDEO_COMPLETION_DESCRIPTION)
                tvVideoRecordedFinishNext.text = Localization.translation(TranslationKey.GLOBAL_SHARED_NEXT)
            }
        }
    }

    override fun setup() {
        presenter.apply {
            // The view must be set first so the presenter can call back into the fragment from
            // onStart.
            this.view = this@VideoRecordingPreviewFragment
            onStart()
        }
        setViews()
        setDesign()
    }

    /**
     * A null file makes the !! throw. The catch prints that error, and the preview stays blank.
     */
    override fun showPreview(videoRecorded: File?) {
        binding.apply {
            try {
                mediaPlayer = MediaPlayer()
                mediaPlayer?.setDataSource(videoRecorded!!.absolutePath)
                mediaPlayer?.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                surfaceHolder = ivPreviewVideo.holder
                ivPreviewVideo.invalidate()
                // Once the surface exists, the player is attached and seeks to 1 ms, so a frame
                // shows as a still before any tap.
                surfaceHolder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceCreated(holder: SurfaceHolder) {
                        mediaPlayer?.setDisplay(surfaceHolder)
                        mediaPlayer?.seekTo(1)
                    }

                    override fun surfaceChanged(
                        holder: SurfaceHolder,
                        format: Int,
                        width: Int,
                        height: Int
                    ) {
                    }

                    override fun surfaceDestroyed(holder: SurfaceHolder) {}
                })
                // prepare runs synchronously on the calling thread, after the source and audio
                // attributes are set.
                mediaPlayer?.prepare()

                // Each tap reattaches the display and seeks to 1 ms before starting. A replay
                // therefore begins near the start.
                ivPreviewVideo.setOnClickListener {
                    ivPlayVideo.gone()
                    mediaPlayer!!.setDisplay(surfaceHolder)
                    mediaPlayer!!.seekTo(1)
                    mediaPlayer!!.start()
                }

                // The play icon hidden on tap returns when playback ends.
                mediaPlayer?.setOnCompletionListener {
                    ivPlayVideo.show()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        // The player is freed before the view and its surface go away.
        releaseMediaPlayer()
        super.onDestroyView()
    }

    private fun setDesign() {}

}
