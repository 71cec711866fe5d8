/*
 * Runs face detection and auto-capture for the selfie screen. A camera frame processor passes each
 * frame to FaceDetector while detection is on, then turns the oval overlay to the success or
 * warning color and shows or hides a hint. When auto-capture is on, a 10-second timer must still
 * be running when the detector's callback fires for a capture to happen; if the timer expires
 * first, the capture button and a switch-to-manual hint appear. Timers are coroutine jobs that
 * wait on an IO scope and run their actions on the main thread. init must run before any other
 * method, because every view field is lateinit.
 */
package com.sdk.getidlib.ui.features.selfie

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.helpers.visible
import com.sdk.obvizo.helpers.facedetection.FaceDetector
import com.sdk.getidlib.utils.ColorUtils
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FaceDetectorUiHelper {
    private var isAutoCaptureOn : Boolean = false
    private var detectSelfies : Boolean = false
    private var autoCaptureTimer: Job? = null
    private var manualFallbackJob: Job? = null
    private var frameProcessorCamera: CameraView? = null
    private var onCaptureClickedAction: () -> Unit = {}
    private lateinit var viewOverlay: AppCompatImageView
    private lateinit var activity: FragmentActivity
    private lateinit var camera : CameraView
    private lateinit var selfieDetectionMessageView: AppCompatTextView
    private lateinit var debugOverlay : AppCompatImageView
    private lateinit var btnCapture: AppCompatButton
    private lateinit var faceDetector : FaceDetector

    /**
     * The detector is created on the first call only, and that call also tries to start the
     * auto-capture timer. A processor is added only when the CameraView differs from the last one,
     * so repeated resumes do not stack processors. Processors are never removed here.
     */
    private fun attachFaceDetector(cameraView: CameraView) {
        if (!::faceDetector.isInitialized) {
            faceDetector = FaceDetector(activity)
            startAutoCapture()
        }
        if (frameProcessorCamera === cameraView) return
        frameProcessorCamera = cameraView
        // UI changes made from this callback go through runOnUiThread.
        cameraView.addFrameProcessor { frame ->
            if(detectSelfies) {
                // The onAutoCaptureAction lambda is handed to the detector as its capture trigger,
                // together with the current auto-capture flag.
                val faceDetectorResult = faceDetector.processSelfieFrame(frame, cameraView, viewOverlay, isAutoCaptureOn, { onAutoCaptureAction() }, activity, debugOverlay)
                setOverlayFrameColor(faceDetectorResult.isFaceOk)

                faceDetectorResult.selfieUserHint?.let { hint ->
                    if(!detectSelfies) return@addFrameProcessor //if selfie check was completed within this frame, then don't show next info
                    showHint(hint.hint)
                } ?: hideHint()
            }
        }
    }

    // Emits once after the given period and runs the action on the main thread
    private fun delayExecution(period: Duration, action: () -> Unit): Job {
        // The returned Job lets callers cancel before the delay ends. The flow emits once, so the
        // action runs at most once.
        return flow {
            delay(period)
            emit(Unit)
        }.onEach {
            withContext(Dispatchers.Main) {
                action()
            }
        }.launchIn(CoroutineScope(Dispatchers.IO))
    }

    internal fun hideHint() {
        activity.runOnUiThread {
            hideSelfieMessage()
        }
    }

    private fun hideSelfieMessage() {
        selfieDetectionMessageView.gone()
    }


    internal fun onAutoCaptureAction() {
        activity.runOnUiThread {
            runAutoCaptureAction()
        }
    }

    /**
     * Capture happens only while the timer is active. The timer is cleared before capturing, so a
     * late or repeated detector callback does nothing.
     */
    private fun runAutoCaptureAction() {
        if (autoCaptureTimer?.isActive == true) {
            stopAutoCaptureTimer()
            onCaptureClicked()
        }
    }

    /**
     * Detection and auto-capture stop at once. After 1 s the button and hint show, and 3 s later
     * the hint hides and detection resumes without auto-capture. Each stage is stored in
     * manualFallbackJob so stopAutoCapture can cancel whichever one is pending.
     */
    private fun onAutoCaptureTimerUp() {
        detectSelfies = false
        isAutoCaptureOn = false //turn off auto capture
        manualFallbackJob = delayExecution(1.seconds) {
            btnCapture.show()
            showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_SWITCHTOMANUALCAPTURE))
            manualFallbackJob = delayExecution(3.seconds) {
                hideHint()
                detectSelfies = true
            }
        }
    }

    private fun onResumeAction() {
        // The button is shown only when auto-capture is off, so after the timer expires it stays
        // visible.
        btnCapture.setVisibility(!isAutoCaptureOn)
        attachFaceDetector(camera)
    }

    private fun setOverlayFrameColor(isFaceOk: Boolean) {
        activity.runOnUiThread {
            val background = ContextCompat.getDrawable(activity, R.drawable.border_oval) as GradientDrawable
            val color = if(isFaceOk) ColorUtils.parse(ThemeInstance.theme.successColor)
                        else ColorUtils.parse(ThemeInstance.theme.warningColor)
            // The 3 dp stroke is converted to pixels, for example 6 px at density 2.0.
            background.setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, activity.resources.displayMetrics).toInt(), color)
            viewOverlay.setImageDrawable(background)
        }
    }

    private fun showHint(hint: String) {
        activity.runOnUiThread {
            showSelfieMessage(hint)
        }
    }


    private fun showSelfieMessage(hint: String) {
        Log.d("Selfie detection result", hint)
        selfieDetectionMessageView.visible()
        selfieDetectionMessageView.text = hint
    }

    private fun startAutoCapture() {
        // Both flags are needed. If detectSelfies is still false on the first attach, the timer
        // can later start only through resumeSelfieDetection.
        if(isAutoCaptureOn && detectSelfies) {
            btnCapture.hide() //hide the button
            autoCaptureTimer = delayExecution(10.seconds) {
                onAutoCaptureTimerUp()
            }
        }
    }

    // stops autocapture completely, cancels also all additional checks
    private fun stopAutoCapture() {
        detectSelfies = false
        stopAutoCaptureTimer()
        manualFallbackJob?.cancel()
        manualFallbackJob = null
    }

    private fun stopAutoCaptureTimer() {
        autoCaptureTimer?.cancel()
        autoCaptureTimer = null
    }

    /**
     * Only stores references and the callback. Any call that reaches a lateinit field before this
     * throws UninitializedPropertyAccessException.
     */
    internal fun init(
        fragmentActivity: FragmentActivity, viewOverlay: AppCompatImageView,
        isAutoCaptureOn: Boolean, btnCapture: AppCompatButton, cameraView: CameraView,
        selfieDetectionMessageView: AppCompatTextView, debugOverlay: AppCompatImageView,
        onCaptureAction: () -> Unit
    ) {
        activity = fragmentActivity
        this.btnCapture = btnCapture
        this.isAutoCaptureOn = isAutoCaptureOn
        this.viewOverlay = viewOverlay
        this.camera = cameraView
        this.selfieDetectionMessageView = selfieDetectionMessageView
        this.debugOverlay = debugOverlay
        this.onCaptureClickedAction = onCaptureAction
    }

    /**
     * The button is disabled to block double taps. The delayed capture job is not kept, so a later
     * pause does not cancel it.
     */
    internal fun onCaptureClicked() {
        pauseSelfieDetection()
        btnCapture.isEnabled = false
        delayExecution(0.5.seconds) {
            activity.runOnUiThread { onCaptureClickedAction() }
        }
    }

    internal fun onPause() {
        pauseSelfieDetection()
    }

    internal fun onResume() {
        // Posting defers the work to the overlay view's message queue on the UI thread.
        viewOverlay.post { onResumeAction() }
    }

    internal fun pauseSelfieDetection() {
        detectSelfies = false
        selfieDetectionMessageView.text = ""
        selfieDetectionMessageView.gone()
        stopAutoCapture()
    }

    /**
     * Clears any stale hint text. The 10-second timer starts only when isAutoCaptureOn is true.
     */
    internal fun resumeSelfieDetection(isAutoCaptureOn: Boolean) {
        detectSelfies = true
        this.isAutoCaptureOn = isAutoCaptureOn
        selfieDetectionMessageView.text = ""
        startAutoCapture()
    }
}
