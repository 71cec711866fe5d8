package com.sdk.obvizo.helpers.facedetection

/**
 * Represents scoring for the given frame
 */
data class Scores(

    val finalScore: Float,
    val skewScore: Float,
    val motionScore: Float

)
