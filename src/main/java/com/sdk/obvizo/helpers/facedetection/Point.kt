package com.sdk.obvizo.helpers.facedetection

/**
 * Point is class for representing (x,y) point
 */
data class Point(

    val x: Float,
    val y: Float

)
