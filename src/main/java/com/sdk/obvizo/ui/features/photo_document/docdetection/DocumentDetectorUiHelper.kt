/*
 * Runs a live document check on a CameraView preview. Each camera frame becomes a bitmap and goes
 * to DocumentDetector, and the result picks one hint text and, optionally, one border colour for
 * the overlay, applied through runOnUiThread. Auto-capture is a 10 s coroutine timer: a
 * well-framed document found while the timer is active triggers the capture callback, and if it
 * expires the helper switches to manual mode. Call setUp first, since every lateinit view comes
 * from it; onResume then attaches the frame processor, resume/pauseDocumentDetection start and
 * stop the timer and the detectDocuments gate, and release detaches everything.
 */
package com.sdk.obvizo.ui.features.photo_document.docdetection

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.show
import com.sdk.obvizo.helpers.BordersColorState
import com.sdk.obvizo.helpers.DocumentDetector
import com.sdk.getidlib.helpers.drawDetections
import com.sdk.getidlib.helpers.getDocumentBitmapCameraExperimentalMode
import com.sdk.getidlib.helpers.setBorderColors
import com.sdk.getidlib.helpers.visible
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

class DocumentDetectorUiHelper {

    /**
     * Cleared just before detect and set right after it, so the reset block at the top of the
     * frame callback runs on the first frame and after any frame whose detect call did not return.
     */
    private var documentDetected = false
    private lateinit var activity: FragmentActivity
    private lateinit var docDetectionMessageView: AppCompatTextView
    /**
     * Gate read by the frame callback; while false, frames are ignored entirely, with no hints or
     * colours.
     */
    private var detectDocuments = true
    private lateinit var camera: CameraView
    private lateinit var viewOverlayFrame: AppCompatImageView
    private var documentEdgeFollowFrame: AppCompatImageView? = null
    private var btnTakePhoto: View? = null

    /**
     * The 10 s auto-capture job; whether it is still active decides if a good frame captures or
     * only hides the hint.
     */
    private var autoCaptureTimer: Job? = null
    private var onCaptureClickedAction: () -> Unit = {}

    /**
     * Cleared when the timer expires so startAutoCapture does nothing; resumeDocumentDetection
     * restores it from isAutoCaptureEnabled, the value passed to setUp.
     */
    private var isAutoCaptureActive = false
    private var isAutoCaptureEnabled = false
    /**
     * Shares its name with the imported setBorderColors function; calls with arguments resolve to
     * the function, and bare uses read this flag.
     */
    private var setBorderColors = true


    /**
     * Only stores references and flags; it must run before onResume or any pause/resume call, or
     * the lateinit views throw when first read.
     */
    internal fun setUp(
        messageView: AppCompatTextView,
        fragmentActivity: FragmentActivity,
        photoButton: View,
        cameraView: CameraView,
        viewOverlay: AppCompatImageView,
        edgeFollowFrame: AppCompatImageView? = null,
        onCaptureAction: () -> Unit,
        autoCaptureOn: Boolean,
        useFrameColoring: Boolean = true
    ) {
        this.docDetectionMessageView = messageView
        this.activity = fragmentActivity
        this.btnTakePhoto = photoButton
        this.camera = cameraView
        this.viewOverlayFrame = viewOverlay
        this.documentEdgeFollowFrame = edgeFollowFrame
        this.onCaptureClickedAction = onCaptureAction
        this.isAutoCaptureEnabled = autoCaptureOn
        this.isAutoCaptureActive = autoCaptureOn
        this.setBorderColors = useFrameColoring
    }

    private lateinit var documentDetector: DocumentDetector
    private var frameProcessor: FrameProcessor? = null
    /**
     * Holds whichever of the two nested delays in onAutoCaptureTimerUp is pending, so one cancel
     * stops the chain at either stage.
     */
    private var autoCaptureTimeoutJob: Job? = null
    /**
     * Builds the detector only on the first call and registers a single frame processor, so
     * repeated onResume calls do not stack processors.
     */
    private fun attachDocumentDetector() {
        if (this::documentDetector.isInitialized.not()) {
            val config = DocumentDetector.DocumentDetectorConfig(
                documentMaxSkewAngle = 0.5,
                documentTrackTimeout = 1500,
                documentMaxMovementSpeed = 0.04,
                documentMinFrames = 2,
                documentMaxRotation = 0.00007,
                documentMinCloseToCamera = 0.1,
                documentMinFrameGap = 0.05,
                documentMaxCloseToCamera = 0.3,
                outOfCameraFrameThreshold = 0.95,
                documentMinCloseToCenter = 0.0,
                documentTrackSpeedThreshold = 0.1
            )
            // The detector gets the overlay view together with the fixed thresholds above.
            documentDetector = DocumentDetector(camera.context, config, viewOverlayFrame)
        }

        // The frame processor is added once and stays attached until release.
        if (frameProcessor != null) return

        // Per frame: bitmap, then detection, then hint selection; the first condition that matches
        // decides the hint, so later checks are skipped.
        frameProcessor = FrameProcessor { frame ->
            if (detectDocuments) {
                val frameBitmap = getDocumentBitmapCameraExperimentalMode(frame, camera)

                if (!documentDetected) {
                    activity.runOnUiThread { documentEdgeFollowFrame?.gone() }
                    showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_NODOCUMENT), docDetectionMessageView)
                    if (setBorderColors) setBorderColors(BordersColorState.NoDocument, viewOverlayFrame, activity)
                }
                documentDetected = false

                val predictions = documentDetector.detect(frameBitmap)
                documentDetected = true

                // More than two detections show the many-documents hint; exactly two fall through
                // to the next branch and only the closest one is judged, e.g. size 3 shows the
                // warning while size 2 picks an index.
                if (predictions.size > 2) {
                    showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_MANYDOCUMENTS), docDetectionMessageView)
                    activity.runOnUiThread { documentEdgeFollowFrame?.gone() }
                } else if (predictions.isEmpty().not()) {
                    val bestPredictionIndex = documentDetector.getClosestDocumentIndex(predictions)
                    val bestPrediction = predictions[bestPredictionIndex]

                    activity.runOnUiThread { documentEdgeFollowFrame?.visible() }
                    documentEdgeFollowFrame?.let { detectionsView ->
                        drawDetections(frameBitmap, predictions, activity, detectionsView)
                    }

                    // Wall-clock milliseconds are passed so the tracker can measure timeouts and
                    // movement between frames.
                    val currentTimeInMiliseconds = System.currentTimeMillis()
                    val trackingResult = documentDetector.processFrame(
                        currentTimeInMiliseconds,
                        predictions.toList(),
                        DocumentDetector.Size(camera.width.toDouble(), camera.height.toDouble())
                    )

                    // Uses the prediction index into trackedDocuments, so this relies on the two
                    // lists lining up one-to-one.
                    val trackingResultCurrentDocument = trackingResult.trackedDocuments[bestPredictionIndex]

                    val distanceHint = documentDetector.getDistanceFromCameraHint(bestPrediction.points.toList())
                    when {

                        // A non-empty distance hint wins over every check below; the border colour
                        // changes only for the ToClose and ToFar states.
                        distanceHint.distanceHint.isNotEmpty() -> {
                            showHint(distanceHint.distanceHint, docDetectionMessageView)
                            if (setBorderColors && distanceHint is DocumentDetector.DistanceState.ToClose) {
                                setBorderColors(BordersColorState.ToClose, viewOverlayFrame, activity)
                            } else if (setBorderColors && distanceHint is DocumentDetector.DistanceState.ToFar) {
                                setBorderColors(BordersColorState.ToFar, viewOverlayFrame, activity)
                            }
                        }

                        else -> {
                            // Edge crossing is tested before any tracking status, so a document
                            // cut off by the frame shows the no-document hint even if it is also
                            // rotated or moving.
                            val cropping = documentDetector.getBorderCrossing(bestPrediction)
                            if (setBorderColors) {
                                setBorderColors(BordersColorState.Custom(cropping), viewOverlayFrame, activity)
                            }
                            when {

                                cropping.top || cropping.bottom || cropping.left || cropping.right -> {
                                    showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_NODOCUMENT), docDetectionMessageView)
                                }

                                trackingResultCurrentDocument.status == DocumentDetector.TrackedDocumentStatus.TOO_MUCH_ROTATION -> {
                                    showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_PLEASEROTATE), docDetectionMessageView)
                                }

                                trackingResultCurrentDocument.status == DocumentDetector.TrackedDocumentStatus.TOO_CLOSE -> {
                                    showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_TOOCLOSE), docDetectionMessageView)
                                    if (setBorderColors) setBorderColors(BordersColorState.ToClose, viewOverlayFrame, activity)
                                }

                                trackingResultCurrentDocument.status == DocumentDetector.TrackedDocumentStatus.TOO_FAR -> {
                                    showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_TOOFAR), docDetectionMessageView)
                                    if (setBorderColors) setBorderColors(BordersColorState.ToFar, viewOverlayFrame, activity)
                                }

                                trackingResultCurrentDocument.status == DocumentDetector.TrackedDocumentStatus.TOO_SKEWED -> {
                                    showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_SKEWEDANGLE), docDetectionMessageView)
                                }

                                trackingResultCurrentDocument.status == DocumentDetector.TrackedDocumentStatus.TOO_FAST_MOVEMENT -> {
                                    showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_MOVEMENTTOOFAST), docDetectionMessageView)
                                }

                                // Glare is checked only once all geometry and tracking checks have
                                // passed.
                                documentDetector.isGlarePresent(bestPrediction.points.toList(), frameBitmap) -> {
                                    showHint(Localization.translation(TranslationKey.M_DOCUMENT_ERRORS_GLARE), docDetectionMessageView)
                                }
                                else -> {
                                    // Reached only when no check above matched, which is the one
                                    // path that can lead to auto-capture.
                                    onDocumentProperlyFramed()
                                    frame.release()
                                }
                            }
                        }
                    }

                } else {
                    // Empty detection list: same hint as a cut-off document, and the edge-follow
                    // overlay is hidden.
                    showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_NODOCUMENT), docDetectionMessageView)

                    activity.runOnUiThread { documentEdgeFollowFrame?.gone() }
                }
            }
        }
        camera.addFrameProcessor(frameProcessor)
    }

    /**
     * Removes the frame processor and closes the detector's models before the helper is dropped.
     */
    internal fun release() {
        // Detaches the processor and nulls it, so a later attach registers a fresh one.
        frameProcessor?.let { camera.removeFrameProcessor(it) }
        frameProcessor = null
        if (this::documentDetector.isInitialized) documentDetector.close()
    }


    /**
     * The timer ran out without a good frame. Detection stops, the switch-to-manual hint shows
     * after 1 s, and 3 s later detection resumes with the photo button visible. The inner delays
     * are kept, so stopAutoCaptureTimer cancels them.
     */
    private fun onAutoCaptureTimerUp() {
        // Stops frame handling and disables auto-capture until resumeDocumentDetection runs again;
        // each stage then runs on the main thread via delayExecution.
        detectDocuments = false
        isAutoCaptureActive = false
        autoCaptureTimeoutJob = delayExecution(1.seconds) {
            activity.runOnUiThread { documentEdgeFollowFrame?.gone() }
            showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_SWITCHTOMANUALCAPTURE), docDetectionMessageView)
            autoCaptureTimeoutJob = delayExecution(3.seconds) {
                hideHint()
                detectDocuments = true
                btnTakePhoto?.show()
            }
        }
    }

    /**
     * Posts to the UI thread, so callers on the frame callback can use it; each hint is also
     * logged.
     */
    private fun showHint(hint: String, docDetectionMessageView: AppCompatTextView) {
        activity.runOnUiThread {
            Log.d("ViewFinder result", hint)
            docDetectionMessageView.visible()
            docDetectionMessageView.setText(hint)
        }
    }

    private fun hideHint() {
        activity.runOnUiThread { docDetectionMessageView.gone() }
    }

    /**
     * Pauses first so no further hints or timer actions run while the capture callback does its
     * work.
     */
    private fun onCaptureClicked() {
        pauseDocumentDetection()
        onCaptureClickedAction.invoke()
    }

    // While the auto-capture timer is running, a properly framed document is captured right away
    private fun onDocumentProperlyFramed() {
        // Runs on the UI thread, the same thread where delayExecution runs timer actions, so the
        // isActive check and the cancel do not race the timer callback on that thread.
        activity.runOnUiThread {
            // Without an active timer (manual mode, or after timeout) a good frame only clears the
            // hint, and the user must press the button.
            if (autoCaptureTimer?.isActive == true) {
                stopAutoCaptureTimer()
                onCaptureClicked()
            } else {
                hideHint()
            }
        }
    }

    /**
     * Hides the photo button while the timer runs, so the button returns only through
     * onAutoCaptureTimerUp.
     */
    private fun startAutoCapture() {
        if (isAutoCaptureActive) {
            btnTakePhoto?.hide()
            autoCaptureTimer = delayExecution(10.seconds) {
                onAutoCaptureTimerUp()
            }
        }
    }

    private fun stopAutoCapture() {
        detectDocuments = false
        stopAutoCaptureTimer()
    }

    /**
     * Cancels both the 10 s timer and any pending switch-to-manual stage, so a pause mid-sequence
     * leaves detection off and the button hidden.
     */
    private fun stopAutoCaptureTimer() {
        autoCaptureTimer?.cancel()
        autoCaptureTimer = null
        autoCaptureTimeoutJob?.cancel()
        autoCaptureTimeoutJob = null
    }

    /**
     * Waits on Dispatchers.IO, then runs the action on Dispatchers.Main; each call creates a new
     * CoroutineScope, so the returned Job is the only handle for cancelling it.
     */
    fun delayExecution(period: Duration, action: () -> Unit) = flow {
        delay(period)
        emit(Unit)
    }.onEach {
        withContext(Dispatchers.Main) {
            action()
        }
    }.launchIn(CoroutineScope(Dispatchers.IO))

    internal fun onPause() {
        pauseDocumentDetection()
    }

    internal fun onResume() {
        // Posted to the overlay view's queue, so the attach runs on the main thread after work
        // already queued for that view.
        viewOverlayFrame.post { attachDocumentDetector() }
    }

    /**
     * Clears and hides the hint, cancels both timer jobs and closes the frame gate; the processor
     * stays attached.
     */
    internal fun pauseDocumentDetection() {
        docDetectionMessageView.setText("")
        docDetectionMessageView.gone()
        stopAutoCapture()
        detectDocuments = false
    }

    internal fun resumeDocumentDetection() {
        // Restoring from the setUp value gives auto-capture a fresh 10 s window after a timeout or
        // pause.
        isAutoCaptureActive = isAutoCaptureEnabled
        docDetectionMessageView.setText("")
        startAutoCapture()
        // Set after starting the timer, so the first processed frame already sees an active timer.
        detectDocuments = true
    }

}
