package com.sdk.getidlib.utils

import android.graphics.Bitmap
import android.view.View

/**
 * The part of a camera picture that lay under the frame view on the preview, enlarged around its
 * centre by scaleFactor and kept inside the picture.
 */
fun Bitmap.resizeBitmapByFrame(frameView: View, cameraView: View, scaleFactor: Float): Bitmap {
    if (cameraView.width == 0 || cameraView.height == 0 || frameView.width == 0 || frameView.height == 0) return this
    val frameLocation = IntArray(2).also { frameView.getLocationOnScreen(it) }
    val cameraLocation = IntArray(2).also { cameraView.getLocationOnScreen(it) }
    val scaleX = width.toFloat() / cameraView.width
    val scaleY = height.toFloat() / cameraView.height
    val centerX = (frameLocation[0] - cameraLocation[0] + frameView.width / 2f) * scaleX
    val centerY = (frameLocation[1] - cameraLocation[1] + frameView.height / 2f) * scaleY
    val cropWidth = (frameView.width * scaleX * scaleFactor).coerceAtMost(width.toFloat())
    val cropHeight = (frameView.height * scaleY * scaleFactor).coerceAtMost(height.toFloat())
    val left = (centerX - cropWidth / 2).coerceIn(0f, width - cropWidth)
    val top = (centerY - cropHeight / 2).coerceIn(0f, height - cropHeight)
    return Bitmap.createBitmap(this, left.toInt(), top.toInt(), cropWidth.toInt().coerceAtLeast(1), cropHeight.toInt().coerceAtLeast(1))
}
