/*
 * Records a short front-camera video and hands the file to the presenter. On view creation it
 * checks the camera permission, then the audio permission, and adds a PermissionRequestFragment
 * for whichever is missing. It re-checks after each grant, so the camera is configured only once
 * both are held. A touch on the capture button toggles recording through startPauseVideo, which
 * starts a countdown or stops recording. The isPlaying flag and timer are shared by the touch
 * handler, the button's record listener and the countdown, and the finished file comes back
 * through cameraListener.
 */
package com.sdk.getidlib.ui.features.video_recording

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.PermissionRequestFragment
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.isVisible
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentVideoRecordBinding
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.view.customViews.OnRecordListener
import java.io.File

class VideoRecordingFragment : BaseFragment<FragmentVideoRecordBinding, VideoRecordingContract.Presenter>(), VideoRecordingContract.View, PermissionRequestFragment.Listener  {

    /**
     * Recording toggle state. It is read by startPauseVideo and onTick, and cleared again when the
     * recorded button is tapped.
     */
    private var isPlaying: Boolean = false
    private var timer: CountDownTimer? = null
    /**
     * Length of a recording in milliseconds. setViews replaces it with presenter.getDuration(),
     * and it is used both as the capture button's limit and as the countdown length.
     */
    private var duration = 10000

    override fun blink() {
        binding.blinkView.blink()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoRecordBinding
        get() = FragmentVideoRecordBinding::inflate

    override val presenter: VideoRecordingContract.Presenter by lazy {
        // Resolved on first access; the `!!` throws if the SDK's dependency container is not set
        // up.
        GetIDSDK.di!!.presentation.videoRecording()
    }

    override fun onDestroyView() {
        // Detaches the listener added in initCamera before the binding is released, so no video
        // result reaches a view that is gone.
        binding.cameraVideoRecording.removeCameraListener(cameraListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermissionBeforeStartCamera()
    }

    /**
     * Only one permission is requested at a time. permissionGranted calls this method again, so
     * the audio request follows a camera grant, and initCamera runs only when neither check fails.
     */
    private fun checkPermissionBeforeStartCamera() {
        if (checkIsNeedToShowCameraPermission()) {
            startPermissionFragment(Manifest.permission.CAMERA)
        } else if (checkIsNeedToRecordAudioPermission()) {
            startPermissionFragment(Manifest.permission.RECORD_AUDIO)
        } else {
            initCamera()
        }
    }

    private fun checkIsNeedToShowCameraPermission(): Boolean
            = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

    private fun checkIsNeedToRecordAudioPermission(): Boolean
            = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED

    /**
     * True shows the localized no-camera-access panel with a "go to settings" action and black
     * toolbar content. False hides the panel and drops its click listener.
     */
    override fun changeCameraPermissionLayoutVisibility(visibility: Boolean) {
        if (visibility) {
            binding.cameraPermission.root.show()
            changeToolbarContentColor("#000000")
            binding.cameraPermission.apply {
                tvPermision.text = Localization.translation(TranslationKey.ERRORS_SHARED_NOACCESSTOCAMERA)
                tvPermissionDescription.text = Localization.translation(TranslationKey.GLOBAL_SHARED_ACCESSTOCAMERADESCRIPTION_MOBILE)
                tvGoToSettings.text = Localization.translation(TranslationKey.GLOBAL_SHARED_GOTOSETTINGS_MOBILE)
                tvGoToSettings.setOnClickListener { presenter.onClickToGoSettings() }
            }
        } else {
            binding.cameraPermission.root.gone()
            binding.cameraPermission.tvGoToSettings.setOnClickListener(null)
        }
    }

    /**
     * Hides the permission panel, binds the camera to the view lifecycle and sets front-facing
     * Camera2 video with audio on, tap to focus, a GL surface preview and HDR, then wires the
     * capture button.
     */
    private fun initCamera(): VideoRecordingContract.Presenter {
        changeCameraPermissionLayoutVisibility(false)
        binding.cameraVideoRecording.apply {
            setLifecycleOwner(viewLifecycleOwner)
            addCameraListener(cameraListener)

            audio = Audio.ON
            engine = Engine.CAMERA2
            facing = Facing.FRONT
            mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
            mode = Mode.VIDEO
            preview = Preview.GL_SURFACE
            setUseDeviceOrientation(false)
            hdr = Hdr.ON
        }
        return setListeners()
    }

    /**
     * Passes the file written by takeVideo to the presenter once the camera finishes it.
     */
    private val cameraListener = object : CameraListener() {
        override fun onVideoTaken(result: VideoResult) {
            presenter.onVideoTaken(file = result.file)
        }
    }

    private fun setListeners(): VideoRecordingContract.Presenter {
        // Only ACTION_DOWN toggles recording. The event is still passed to the view's own
        // onTouchEvent so the button keeps its normal touch handling; a null view makes the
        // listener consume the event.
        binding.btnCapture.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                startPauseVideo()
                v.performClick()
            }
            v?.onTouchEvent(event) ?: true
        }
        return presenter
    }

    /**
     * Binds presenter-supplied text and duration. Of the button's callbacks, only onRecordFinish
     * acts: it goes through startPauseVideo, which stops recording while isPlaying is true. The
     * rest only log.
     */
    private fun setViews() {
        binding.tvReadableText.text = presenter.getReadableText()
        duration = presenter.getDuration()
        binding.btnCapture.setMaxMilliSecond(duration)
        binding.btnCapture.setRecordListener(object : OnRecordListener {
            override fun onRecord() {
                Log.e(TAG, "onRecord: ")
            }

            override fun onRecordCancel() {
                Log.e(TAG, "onRecordCancel: ")

            }

            override fun onRecordFinish() {
                Log.e(TAG, "onRecordFinish: ")
                startPauseVideo()
            }

            override fun onRecordStart() {
                Log.e(TAG, "onRecordStart: ")
            }
        })
    }

    /**
     * A first call starts recording: it notifies the presenter, hides the tutorial and starts the
     * countdown. The next call stops it through stoppedVideoRecording.
     */
    private fun startPauseVideo() {
        if (isPlaying) {
            isPlaying = false
            stoppedVideoRecording()
        } else {
            isPlaying = true
            presenter.onCaptureClicked()
            binding.videoRecordingTutorialLayout.gone()
            startTimer()
        }
    }

    /**
     * The fragment reads the permission name and a limit of 4 attempts from these arguments. It is
     * added under its TAG so removePermissionFragment can find it again.
     */
    private fun startPermissionFragment(permissionName: String) {
        val permissionFragment = PermissionRequestFragment()
        permissionFragment.permissionListener = this
        val bundle = Bundle()
        bundle.putString("PERMISSION NAME", permissionName)
        bundle.putInt("ATTEMPT_COUNT_MAX", 4)
        permissionFragment.arguments = bundle
        parentFragmentManager
            .beginTransaction()
            .add(R.id.fragment_permission, permissionFragment, PermissionRequestFragment.TAG)
            .commit()
    }

    private fun startTimer() {
        timer?.cancel()
        // Counts down from duration and ticks every second. For 65000 ms left: time is 65, minutes
        // 1, seconds 5, giving "01:05". For 9500 ms: time 9, giving "00:09".
        timer = object : CountDownTimer(duration.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val time = millisUntilFinished / 1000
                val minutes = if (time >= 60) (time / 60).toInt() else 0
                val seconds = (time % 60).toInt()
                val formatter = "${if (minutes < 10) "0$minutes:" else "$minutes:"}${if (seconds < 10) "0$seconds" else "$seconds"}"
                // The text updates only while recording and before the recorded button shows, so
                // the "well done" text set on stop is not overwritten by a late tick.
                if (!binding.btnVideoRecorded.isVisible() && isPlaying) {
                    binding.progressText.text = formatter
                }
            }

            // Nothing happens when the countdown ends. Recording stops only through the button's
            // onRecordFinish or a second tap.
            override fun onFinish() {}
        }
            .also { it.start() }
    }

    /**
     * Swaps the capture button for the recorded button, whose tap opens the presenter's preview.
     * The timer is non-null here, because this runs only when isPlaying is true, and that flag is
     * set just before startTimer.
     */
    private fun stoppedVideoRecording() {
        binding.btnCapture.gone()
        binding.btnVideoRecorded.show()
        binding.progressText.text = Localization.translation(TranslationKey.GLOBAL_SHARED_WELLDONE)
        binding.btnVideoRecorded.setOnClickListener {
            isPlaying = false
            presenter.showPreview()
        }
        timer!!.cancel()
        presenter.onStopVideo()
    }

    private fun setDesign() {}

    /**
     * Opens the system details screen for this app's package so the user can grant the permission
     * there.
     */
    override fun openAppSettings() {
        val settingsIntent = Intent()
        settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val urib = Uri.fromParts("package", requireActivity().packageName, null)
        settingsIntent.data = urib
        startActivity(settingsIntent)
    }

    /**
     * The denial is reported to the presenter before the request fragment is removed.
     */
    override fun permissionDenied(messageDenied: String?, permissionName: String) {
        presenter.permissionDenied()
        removePermissionFragment()
    }

    override fun permissionGranted(permissionName: String) {
        removePermissionFragment()
        checkPermissionBeforeStartCamera()
    }

    /**
     * An IllegalStateException from the removal commit is logged rather than thrown.
     */
    private fun removePermissionFragment() {
        val permissionFragment =
            parentFragmentManager.findFragmentByTag(PermissionRequestFragment.TAG)

        try {
            parentFragmentManager
                .beginTransaction()
                .remove(permissionFragment!!)
                .commit()
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
        }
    }

    override fun setTranslation() {
        binding.videoRecordingInstruction.text = Localization.translation(TranslationKey.VIDEO_PREPARATIONS_INSTRUCTIONS_MOBILE)
        binding.progressText.text = Localization.translation(TranslationKey.VIDEO_PREPARATIONS_TAPWHENREADY_MOBILE)
    }

    /**
     * The view is attached to the presenter before onStart, so calls the presenter makes while
     * starting can reach this fragment.
     */
    override fun setup() {
        setViews()
        presenter.view = this
        presenter.onStart()
        setDesign()
    }

    /**
     * Stops only when a recording is in progress, so repeated stop calls do nothing.
     */
    override fun stopVideo() {
        if (binding.cameraVideoRecording.isTakingVideo) {
            binding.cameraVideoRecording.stopVideo()
        }
    }

    /**
     * Starts only when not already recording. Each recording is written to the same file in the
     * app's files directory.
     */
    override fun takeVideo() {
        if (!binding.cameraVideoRecording.isTakingVideo) {
            binding.cameraVideoRecording.takeVideoSnapshot(
                File(
                    requireContext().filesDir, VIDEO_NAME
                )
            )
        }
    }

    companion object {
        val TAG: String = VideoRecordingFragment::class.java.simpleName
        /**
         * File name used by takeVideo inside filesDir.
         */
        const val VIDEO_NAME = "video.mp4"
    }
}
