package com.sdk.getidlib.helpers

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream

/**
 * Encodes an NV21 camera frame of the given size as a JPEG.
 */
fun ByteArray.nv21ToJpeg(width: Int, height: Int): ByteArray {
    val out = ByteArrayOutputStream()
    YuvImage(this, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 90, out)
    return out.toByteArray()
}
