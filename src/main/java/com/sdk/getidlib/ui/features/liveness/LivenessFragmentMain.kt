/*
 * Runs a face liveness check on the front camera and shows the current instruction, warning or
 * loading state in an overlay task dialog. On each start it checks camera permission: it either
 * attaches a permission-request fragment or configures the camera and tells the presenter to start
 * recognition. The presenter then drives the screen through the View callbacks, most of which go
 * through updateLivenessCommand and land on the UI thread. Once showLivenessInfoDialog is called,
 * camera frames are throttled, turned into upright, mirrored JPEG bytes and passed to the
 * presenter. The retry button, permission results and global-error dismissal all report back to
 * the presenter.
 */
package com.sdk.getidlib.ui.features.liveness

import com.sdk.obvizo.helpers.BitmapUtil.Companion.mirrorImage
import com.sdk.obvizo.helpers.BitmapUtil.Companion.rotate
import com.sdk.obvizo.helpers.BitmapUtil.Companion.scale
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.os.VibrationEffect
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.PermissionRequestFragment
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.helpers.yuv420888ToNv21
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.FragmentLivenessBinding
import com.sdk.obvizo.helpers.BitmapUtil
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.presentation.features.liveness.LivenessContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.listener.OnGlobalErrorDismissListener
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector
import com.sdk.getidlib.config.GetIDSDK
import java.io.ByteArrayOutputStream
import kotlin.math.floor

/**
 * Acts as the presenter's view, as the listener for the permission fragment it adds itself, and as
 * the listener for global error dismissal, so user actions from all three reach the same
 * presenter.
 */
open class LivenessFragmentMain :
    BaseFragment<FragmentLivenessBinding, LivenessContract.Presenter>(), LivenessContract.View,
    PermissionRequestFragment.Listener, OnGlobalErrorDismissListener {

    companion object {
        /**
         * Number of discrete steps the loading icon moves through in one animation cycle; with the
         * 1000 ms duration set in loadAnimation, each step lasts 50 ms.
         */
        const val ANIM_FRAME_COUNT = 20
        val TAG: String = LivenessFragmentMain::class.java.simpleName
    }

    /**
     * Resolved on first access, so GetIDSDK.di must be set by then, or the !! throws a
     * NullPointerException.
     */
    override val presenter: LivenessContract.Presenter by lazy { GetIDSDK.di!!.presentation.livenessCheck() }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLivenessBinding = FragmentLivenessBinding::inflate

    /**
     * True means the camera permission has not been granted yet and still has to be requested.
     */
    private fun checkIsNeedToShowCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED

    /**
     * Runs from onStart, so it is checked again every time the fragment starts, which lets a grant
     * made in system settings take effect on return.
     */
    private fun checkPermissionBeforeStartCamera() {
        return when {
            checkIsNeedToShowCameraPermission() -> {
                startPermissionFragment(Manifest.permission.CAMERA)
            }

            else -> {
                initCamera()
            }
        }
    }

    private fun clearLoadingAnimation() {
        binding.livenessTask.ivTask.clearAnimation()
    }

    /**
     * Turns a task code from the presenter into its localized name for warning text; a code not
     * listed here, such as "nod", is returned unchanged and shown as is.
     */
    private fun getCorrectError(task: String): String {
        when (task) {
            "closeAnyEye" -> return Localization.translation(TranslationKey.LIVENESS_ACTIONS_CLOSEANYEYEACTIONNAME)
            "tiltLeft" -> return Localization.translation(TranslationKey.LIVENESS_ACTIONS_TILTLEFTACTIONNAME)
            "tiltRight" -> return Localization.translation(TranslationKey.LIVENESS_ACTIONS_TILTRIGHTACTIONNAME)
            "leanForward" -> return Localization.translation(TranslationKey.LIVENESS_ACTIONS_LEANFORWARDACTIONNAME)
            "leanBack" -> return Localization.translation(TranslationKey.LIVENESS_ACTIONS_LEANBACKACTIONNAME)
            "closeEyes" -> return Localization.translation(TranslationKey.LIVENESS_COMMAND_CLOSEEYES)
            "turnLeft" -> return Localization.translation(TranslationKey.LIVENESS_COMMAND_TURNLEFT)
            "turnRight" -> return Localization.translation(TranslationKey.LIVENESS_COMMAND_TURNRIGHT)
            "smile" -> return Localization.translation(TranslationKey.LIVENESS_COMMAND_SMILE)
        }
        return task
    }

    /**
     * Builds a new Animation on every access. The interpolator rounds progress down to whole
     * steps, for example input 0.37 gives floor(7.4) / 20 = 0.35, so the icon jumps in 0.05
     * increments instead of turning smoothly.
     */
    private val loadAnimation: Animation
        get() {
            val stepsTransform =
                AnimationUtils.loadAnimation(context, R.anim.progress_anim).also { anim ->
                    anim.duration = 1000
                    // step the rotation through a fixed number of frames
                    anim.interpolator = Interpolator { input ->
                        floor(input * ANIM_FRAME_COUNT) / ANIM_FRAME_COUNT
                    }
                }
            return stepsTransform
        }

    /**
     * The permission layout is hidden first so it does not cover the camera once access is
     * available.
     */
    private fun initCamera() {
        changeCameraPermissionLayoutVisibility(false)
        binding.camera.apply {
            // Binding to the view's lifecycle owner lets CameraView open and close the camera with
            // the fragment's view.
            setLifecycleOwner(viewLifecycleOwner)
            // Frame processors may run on up to four threads, with a pool of five frames, so the
            // processor added in showLivenessInfoDialog can be called from more than one thread.
            setFrameProcessingExecutors(4)
            setFrameProcessingPoolSize(5)
            audio = Audio.OFF
            engine = Engine.CAMERA2
            facing = Facing.FRONT
            useDeviceOrientation = false
            mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
            mode = Mode.PICTURE
            preview = Preview.GL_SURFACE
          hdr = Hdr.ON
        }

        // Recognition starts only after the camera has been configured, so presenter callbacks
        // find a ready camera view.
        presenter.startRecognize()
    }

    /**
     * When shown, the layout is themed and the settings button is wired to the presenter; when
     * hidden, the listener is cleared so a gone button cannot trigger the presenter.
     */
    override fun changeCameraPermissionLayoutVisibility(visibility: Boolean) {
        binding.cameraPermission.apply {
            if (visibility) {
                root.show()
                changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)
                tvPermision.text =
                    Localization.translation(TranslationKey.ERRORS_SHARED_NOACCESSTOCAMERA)
                tvPermissionDescription.text =
                    Localization.translation(TranslationKey.GLOBAL_SHARED_ACCESSTOCAMERADESCRIPTION_MOBILE)
                tvGoToSettings.text =
                    Localization.translation(TranslationKey.GLOBAL_SHARED_GOTOSETTINGS_MOBILE)
                tvPermision.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                tvPermissionDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                tvGoToSettings.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                tvGoToSettings.setBackgroundDrawable(
                    makeButtonSelector(
                        defaultState = createSolidButtonSelectorStateDrawable(
                            ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                            resources
                        ),
                        selectedState = createSolidButtonSelectorStateDrawable(
                            ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                            resources
                        )
                    )
                )
                root.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                tvGoToSettings.setOnClickListener { presenter.onClickToGoSettings() }
            } else {
                root.gone()
                tvGoToSettings.setOnClickListener(null)
            }
        }
    }

    /**
     * Looks up the fragment by the tag used in startPermissionFragment. A commit after the state
     * has been saved throws IllegalStateException, which is only logged here. Returns null when no
     * such fragment is attached; callers ignore the result.
     */
    private fun removePermissionFragment(): Int? {
        parentFragmentManager.findFragmentByTag(PermissionRequestFragment.TAG)?.let {
            return try {
                parentFragmentManager.beginTransaction().remove(it).commit()
            } catch (e: IllegalStateException) {
                Log.e(TAG, e.toString())
            }
        }
        return null
    }

    /**
     * The cast requires border_rectangle_liveness to inflate as a GradientDrawable; any other
     * drawable type throws ClassCastException.
     */
    private fun setBlurredOverlay() {
        val drawableBorder = ResourcesCompat.getDrawable(
            resources,
            R.drawable.border_rectangle_liveness,
            null
        ) as GradientDrawable

        // The stroke is three dp wide and uses the theme's success colour.
        drawableBorder.setStroke(
            resources.getDimension(R.dimen.three_dp).toInt(),
            ColorUtils.parse(ThemeInstance.theme.successColor)
        )

        binding.viewOverlayFrame.setImageDrawable(drawableBorder)
        // The overlay is linked to the frame view that now carries the border, and then its
        // corners and background tint are set.
        binding.blurredOverlay.setOverlayFrame(binding.viewOverlayFrame)

        binding.blurredOverlay.cornerRadius = 31f
        binding.blurredOverlay.background?.setTint(ColorUtils.parse(ThemeInstance.theme.mobileCameraBackgroundColor))
    }

    private fun setDesign() {
        binding.tvPageTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
        binding.tvPageSubtitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
        setBlurredOverlay()
    }

    /**
     * The fragment is added to the fragment_permission container under
     * PermissionRequestFragment.TAG, which is the tag removePermissionFragment later searches for.
     */
    private fun startPermissionFragment(permission: String) {
        PermissionRequestFragment().apply {
            permissionListener = this@LivenessFragmentMain
            val bundle = Bundle()
            bundle.apply {
                putString("PERMISSION NAME", permission)
                putInt("ATTEMPT_COUNT_MAX", 4)
            }
            arguments = bundle
            this@LivenessFragmentMain.parentFragmentManager.beginTransaction()
                .add(R.id.fragment_permission, this, PermissionRequestFragment.TAG).commit()
        }
    }

    /**
     * Posts all view work to the UI thread, so presenter callbacks may call it from any thread.
     * The title, icon, optional tint and text colour replace whatever the task dialog showed
     * before.
     */
    private fun updateLivenessCommand(
        textResId: String,
        taskImageId: Int,
        imageTintColor: Int? = null,
        textColor: Int
    ) {
        requireActivity().runOnUiThread {
            binding.apply {
                livenessTask.livenessTaskDialogConstraint.background.setTint(
                    ColorUtils.parse(
                        ThemeInstance.theme.cameraOverlayBackgroundColor
                    )
                )
                // set task anim or image
                if (textResId !== Localization.translation(TranslationKey.LIVENESS_SESSION_SUCCESS) && textResId !== Localization.translation(
                        TranslationKey.LIVENESS_ESTABLISHING_CONNECTION
                    )
                ) clearLoadingAnimation()
                // The icon is replaced on every call; a tint is applied only when one is given, so
                // the warning icon from showWarningOnUi keeps its own colours.
                livenessTask.ivTask.setImageResource(taskImageId)
                if (imageTintColor != null) {
                    livenessTask.ivTask.drawable?.setTint(imageTintColor)
                }
                // set task text
                livenessTask.tvTask.text = textResId
                livenessTask.tvTask.setTextColor(textColor)
                // show task dialog
                livenessTask.root.show()
            }
        }
    }

    override fun hideLivenessCommandDialog() {
        requireActivity().runOnUiThread { binding.livenessTask.root.hide() }
    }

    /**
     * Shows the task-complete message with a success-tinted icon and vibrates for 150 ms, using
     * VibrationEffect on API 26 and above and the older overload below that.
     */
    private fun showCommandGoodOnUi() {
        updateLivenessCommand(
            Localization.translation(TranslationKey.LIVENESS_SESSION_TASKCOMPLETE),
            R.drawable.sdk_liveness_command_success,
            ColorUtils.parse(ThemeInstance.theme.successColor),
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(150)
        }
    }

    /**
     * Touches views directly outside updateLivenessCommand, so it must run on the UI thread, as
     * showLivenessWarning arranges.
     */
    private fun showWarningOnUi(text: String) {
        updateLivenessCommand(
            text,
            R.drawable.ic_warning_icon,
            textColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
        binding.apply {
            btnRetry.text =
                Localization.translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN)
            btnRetry.visible()
            btnRetry.setBackgroundDrawable(
                makeButtonSelector(
                    defaultState = createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                        resources
                    ),
                    selectedState = createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                        resources
                    )
                )
            )
            btnRetry.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            // A retry shows the connecting loader, lets the presenter restart, and hides the
            // button so it cannot be pressed twice.
            btnRetry.setOnClickListener {
                showLivenessLoading(Localization.translation(TranslationKey.LIVENESS_ESTABLISHING_CONNECTION))
                presenter.onClickStatusWarningDialog()
                btnRetry.gone()
            }
        }
        // Reapplies the overlay frame and its border after the warning.
        setBlurredOverlay()
    }

    override fun hideLivenessWarning() {
        // we dont need to use this method
    }

    /**
     * Sets the initial texts; the task dialog starts with the establishing-connection message
     * until the presenter sends a command.
     */
    override fun setTranslation() {
        binding.apply {
            tvPageTitle.text =
                Localization.translation(TranslationKey.LIVENESS_SHARED_HEADER)
            tvPageSubtitle.text =
                Localization.translation(TranslationKey.LIVENESS_RULES_KEEPFACEINFRAME)
            livenessTask.tvTask.text =
                Localization.translation(TranslationKey.LIVENESS_ESTABLISHING_CONNECTION)
        }
    }

    /**
     * The presenter's view is assigned before presenter.onStart so that any callbacks made during
     * it reach this fragment.
     */
    override fun setup() {
        changeToolbarContentColor(ThemeInstance.theme.mobileCameraButtonColor)
        presenter.apply {
            this.view = this@LivenessFragmentMain
            onStart()
        }
        setDesign()
    }

    /**
     * Each command method pairs a localized instruction with its icon, and the icon and text share
     * the overlay text colour; the close-any-eye command uses the close-left-eye icon.
     */
    override fun showLivenessCommandCloseAnyEyes() {
        updateLivenessCommand(
            Localization.translation(TranslationKey.LIVENESS_ACTIONS_CLOSEANYEYECOMMAND),
            R.drawable.ic_liveness_close_left_eye, ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    override fun showLivenessCommandCloseEyes() {
        updateLivenessCommand(
            Localization.translation(TranslationKey.LIVENESS_COMMAND_CLOSEEYES),
            R.drawable.ic_close_eye,
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    /**
     * Switched to the UI thread because showCommandGoodOnUi also reaches the vibrator through
     * requireContext.
     */
    override fun showLivenessCommandGood() {
        requireActivity().runOnUiThread { showCommandGoodOnUi() }
    }

    override fun showLivenessCommandSmile() {
        updateLivenessCommand(
            Localization.translation(TranslationKey.LIVENESS_COMMAND_SMILE),
            R.drawable.ic_smile,
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    override fun showLivenessCommandTurnLeft() {
        updateLivenessCommand(
            Localization.translation(TranslationKey.LIVENESS_COMMAND_TURNLEFT),
            R.drawable.ic_turn_left,
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    override fun showLivenessCommandTurnRight() {
        updateLivenessCommand(
            Localization.translation(TranslationKey.LIVENESS_COMMAND_TURNRIGHT),
            R.drawable.ic_turn_right,
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    /**
     * Tells the presenter first, then attaches the frame processor that streams frames, then shows
     * the connecting loader. Each call adds another processor to the camera.
     */
    override fun showLivenessInfoDialog() {
        presenter.onClickStatusInfoDialog()
        // Held by the closure and shared by every call of this processor; it starts at 0, so the
        // first frame is always accepted.
        var lastFrameTime = 0L
        binding.camera.addFrameProcessor(FrameProcessor {
            val currentFrameTime = it.time
            // Drops any frame that arrives less than 75 ms after the last accepted one, so frames
            // at 0, 40 and 80 ms send only 0 and 80, which is at most about 13 frames per second.
            if (currentFrameTime - lastFrameTime < 75) {
                return@FrameProcessor
            }
            lastFrameTime = currentFrameTime

            // The format code must match the byte layout of the camera frame; width and height
            // come from the frame itself, so the whole frame is encoded. The Camera2 engine hands
            // frames over as Images, which are turned into NV21 bytes first.
            val yuvImage = YuvImage(
                yuv420888ToNv21(it.getData<Image>()),
                17,
                it.size.width,
                it.size.height,
                null
            )

            // The whole frame is encoded at quality 100 only so that BitmapFactory can decode it;
            // the final size is set by the second compression.
            val outputStream = ByteArrayOutputStream()
            yuvImage.compressToJpeg(Rect(0, 0, it.size.width, it.size.height), 100, outputStream)
            val imageBytes = outputStream.toByteArray()

            // Each !! throws if decoding or a helper returns null, which ends the processing of
            // that frame with an exception.
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            val resizedBitmap = bitmap!!.scale()!!
            // The front-camera frame is rotated by 270 degrees and then mirrored before it is
            // sent.
            val rotatedBitmap = resizedBitmap.rotate(270f)!!
            val mirroredBitmap = rotatedBitmap.mirrorImage()

            val resizedOutputStream = ByteArrayOutputStream()
            // Compressed again at quality 75 to reduce the bytes passed to presenter.sendFrame.
            mirroredBitmap.compress(
                Bitmap.CompressFormat.JPEG, 75, resizedOutputStream
            )
            val resizedBytes = resizedOutputStream.toByteArray()

            // send frame
            presenter.sendFrame(resizedBytes)
        })
        showLivenessLoading(Localization.translation(TranslationKey.LIVENESS_ESTABLISHING_CONNECTION))
    }

    /**
     * The loading icon is tinted with the accent colour. The stepped animation is started
     * afterwards on the UI thread, and activity?. skips it when the fragment is detached.
     */
    override fun showLivenessLoading(text: String) {
        updateLivenessCommand(
            text,
            R.drawable.ic_loading, ColorUtils.parse(ThemeInstance.theme.accentColor),
            ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
        binding.livenessTask.run {
            activity?.runOnUiThread {
                ivTask.startAnimation(loadAnimation)
            }
        }
    }

    override fun showLivenessWarning(text: String) {
        requireActivity().runOnUiThread { showWarningOnUi(text) }
    }

    /**
     * Builds a two-line message, for example task "smile" with detected "turnLeft" becomes the
     * expected-task label plus the smile text, a line break, then the detected-task label plus the
     * turn-left text.
     */
    override fun showLivenessWarningOtherAction(detected: String, task: String) {
        showLivenessWarning(
            Localization.translation(TranslationKey.LIVENESS_SESSION_EXPECTEDTASK)
                    + " " + getCorrectError(task) +
                    "\n" + Localization.translation(TranslationKey.LIVENESS_SESSION_DETECTEDTASK) + " " +
                    getCorrectError(detected)
        )
    }

    override fun onStart() {
        super.onStart()
        checkPermissionBeforeStartCamera()
    }

    /**
     * The presenter learns of the denial before the request fragment is removed.
     */
    override fun permissionDenied(messageDenied: String?, permissionName: String) {
        presenter.permissionDenied()
        removePermissionFragment()
    }

    /**
     * The camera is initialised before the request fragment is removed, so the permission layout
     * is hidden first.
     */
    override fun permissionGranted(permissionName: String) {
        initCamera()
        removePermissionFragment()
    }

    /**
     * Opens the system details page for this app, identified by a package: URI built from the
     * activity's package name.
     */
    override fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(this)
        }
    }

    /**
     * Restores the camera toolbar colour, then calls the same presenter action as
     * showLivenessInfoDialog.
     */
    override fun onGlobalErrorDismissed() {
        changeToolbarContentColor(ThemeInstance.theme.mobileCameraButtonColor)
        presenter.onClickStatusInfoDialog()
    }

    override fun showLivenessCheckStatusOk() {

    }

    override fun showLivenessCheckStatusError(text: String) {

    }

}
