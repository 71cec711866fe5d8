/*
 * Six facial points that getSkewScore destructures by position, so their order matters.
 */
package com.sdk.obvizo.helpers.facedetection

data class Landmarks(

        val leftEye: Point,
        val rightEye: Point,
        val nose: Point,

        val mouth: Point,

        val leftEar: Point,
        val rightEar: Point

)
