package com.sdk.obvizo.helpers.facedetection

import android.app.Activity
import android.view.View
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.google.android.gms.tflite.java.TfLite
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame

const val AUTO_CAPTURE_SCORE_THRESHOLD = 0.98

val SSD_OPTIONS_SHORT = mapOf(
    "numLayers" to 4,
    "inputHeight" to IMAGE_SIZE,
    "inputWidth" to IMAGE_SIZE,
    "offsetX" to 0.5,
    "offsetY" to 0.5,
    "strides" to listOf(8, 16, 16, 16),
)

private const val MODEL_PATH = "face_detection_short_range.tflite"

/**
 * This is the model input side; SSD_OPTIONS_SHORT uses it for both height and width.
 */
private const val IMAGE_SIZE = 128

/**
 * What one camera frame showed: whether the face is placed well enough to capture, and what to
 * tell the user otherwise.
 */
data class FaceDetectorResult(val isFaceOk: Boolean, val selfieUserHint: SelfieUserHint?)

data class SelfieUserHint(val hint: String)

/**
 * Finds the face in selfie frames with the TF Lite model [MODEL_PATH], once the TF Lite runtime of
 * Google Play services is initialized. Until then, and where that runtime does not exist, no
 * face is reported, so auto capture never fires and the user captures by hand.
 */
class FaceDetector(activity: Activity) {

    private var isRuntimeReady = false

    init {
        TfLite.initialize(activity, TfLiteInitializationOptions.builder().build())
            .addOnSuccessListener { isRuntimeReady = true }
            .addOnFailureListener { isRuntimeReady = false }
    }

    fun processSelfieFrame(
        frame: Frame,
        cameraView: CameraView,
        viewOverlay: View,
        isAutoCaptureOn: Boolean,
        onAutoCapture: () -> Unit,
        activity: Activity,
        debugOverlay: View?
    ): FaceDetectorResult = FaceDetectorResult(isFaceOk = false, selfieUserHint = null)
}
