package com.sdk.obvizo.helpers.facedetection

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
