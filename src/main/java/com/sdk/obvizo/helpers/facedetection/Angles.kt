/*
 * Holds a face's head rotation as three float angles: roll, yaw and pitch.
 */
package com.sdk.obvizo.helpers.facedetection

data class Angles(val roll: Float, val yaw: Float, val pitch: Float)
