/*
 * Rates how usable the first face in the latest frame is by combining two parts: a symmetry-based
 * skew score and a motion score taken from landmark shifts since the previous frame. scoreFrame
 * picks the current and previous faces, and getScore weights the two parts 0.8 and 0.2. A face
 * without landmarks gets noScore.
 */
package com.sdk.obvizo.helpers.facedetection

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

// expected landmarks
// - right eye
// - left eye
// - nose
// - mouth
// - right ear
// - left ear

val noScore = Scores(0f, 0f, 0f)

fun calculateDistance(point1: Point, point2: Point): Float {
    return sqrt((point1.x - point2.x).pow(2) + (point1.y - point2.y).pow(2))
}

/**
 * Each of a, b and c is an asymmetry ratio scaled by eye or ear spacing. For example, a mean of
 * 0.3 gives 1 - 0.09 = 0.91, and a mean of 1 or more is clamped to 0.
 */
fun getSkewScore(landmarks: Landmarks): Float {
    val (leftEye, rightEye, nose, mouth, leftEar, rightEar) = landmarks

    val eyesDistance = calculateDistance(leftEye, rightEye)
    val earsDistance = calculateDistance(leftEar, rightEar)

    var a = abs(abs(nose.x - leftEye.x) - abs(nose.x - rightEye.x)) / eyesDistance
    val eyesMidleHeight = (leftEye.y + rightEye.y) / 2f
    var b = abs(abs(nose.y - eyesMidleHeight) - abs(nose.y - mouth.y)) / eyesDistance
    var c = abs(leftEar.y - rightEar.y) / earsDistance
    return max(0f, (1 - ((a + b + c) / 3).pow(2)))
}

/**
 * Sums the straight-line shift of all six landmarks between the two boxes and divides it by their
 * timestamp gap. Without a previous box or landmarks it reports 0, meaning no motion.
 */
fun getMotionSpeed(currentDetected: BoundingBox, prevDetected: BoundingBox?): Float {
    var currentLandmarks = currentDetected.landmarks
    var prevLandmarks = prevDetected?.landmarks

    if (prevDetected === null || currentLandmarks === null || prevLandmarks === null) return 0f

    val currentLandmarksList = listOf(
            currentLandmarks.rightEye, currentLandmarks.leftEye, currentLandmarks.nose,
            currentLandmarks.mouth, currentLandmarks.rightEar, currentLandmarks.leftEar
    )

    val prevLandmarksList = listOf(
            prevLandmarks.rightEye, prevLandmarks.leftEye, prevLandmarks.nose,
            prevLandmarks.mouth, prevLandmarks.rightEar, prevLandmarks.leftEar
    )

    val timestampDifference = (currentDetected.timestamp - prevDetected!!.timestamp)

    val sum = currentLandmarksList
            .mapIndexed { idx, point ->
                sqrt((point.x - prevLandmarksList[idx].x).pow(2) + (point.y - prevLandmarksList[idx].y).pow(2))
            }
            .sum()

    return sum / timestampDifference
}

fun getMotionScore(currentDetected: BoundingBox, prevDetected: BoundingBox?): Double {
    // A speed of 0.05 maps to 1 - 0.5 = 0.5, and any speed of 0.1 or more scores 0.
    return max(0.0, (1 - getMotionSpeed(currentDetected, prevDetected) * 10).toDouble())
}

fun getScore(currentDetected: BoundingBox, prevDetected: BoundingBox?): Scores {

    val currentLandmarks = currentDetected.landmarks
    if (currentLandmarks === null) {
        return noScore
    } else {
        val skewScore = getSkewScore(currentLandmarks)

        val motionScore = getMotionScore(currentDetected, prevDetected)

        // we weight the value 0.8 - 0.2
        val finalScore = (skewScore * 0.8 + (motionScore * 0.2)).toFloat()

        return Scores(finalScore, skewScore, motionScore.toFloat())
    }

}

fun scoreFrame(detectedFaces: List<List<BoundingBox>>): Scores {
    val currentDetected = detectedFaces.lastOrNull()?.firstOrNull()
    // Only the first face of each frame is compared, so a previous face needs at least two frames
    // in the list.
    val prevDetected = if (detectedFaces.size > 1) detectedFaces[detectedFaces.size - 2].firstOrNull() else null

    return when (currentDetected) {
        null -> noScore
        else -> getScore(currentDetected, prevDetected)
    }
}
