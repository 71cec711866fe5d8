/*
 * Holds one raw detection as a score plus flat float lists.
 */
package com.sdk.obvizo.helpers.facedetection

data class FaceData(
    val score: Float,
    val topLeft: List<Float>,
    val bottomRight: List<Float>,
    val landmarks: List<Float>,
    val bbox: List<Float>
)
