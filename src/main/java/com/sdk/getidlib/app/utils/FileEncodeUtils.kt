package com.sdk.getidlib.app.utils

import android.graphics.Bitmap

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

private const val MAX_IMAGE_HEIGHT = 2048
private const val MAX_IMAGE_WIDTH = 2048

class FileEncodeUtils {

    fun getImageFile(fileTitle: String, image: Bitmap): File {

        val file = File(fileTitle)
        val output: OutputStream =
            BufferedOutputStream(FileOutputStream(file))
        // Always JPEG at quality 90, whatever the bitmap's source format.
        image.compress(Bitmap.CompressFormat.JPEG, 90, output)
        // Closing flushes the buffered stream; without it the file may be left short.
        output.close()

        return file
    }

    fun scaleDocumentImage(image: Bitmap): Bitmap {
        if (image.height > MAX_IMAGE_HEIGHT && image.width > MAX_IMAGE_WIDTH) {
            return image
        } else {
            // Portrait or square: width is set to 2048 and height keeps the ratio, so 1000x1500
            // becomes 2048x3072.
            return if (image.height >= image.width) {
                val scaledWidth = MAX_IMAGE_WIDTH
                val scaledHeight =
                    (image.height.toDouble() / image.width * MAX_IMAGE_WIDTH).toInt()

                // Filter false means no bilinear smoothing when resizing.
                Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, false)
            } else {
                // Landscape: height is set to 2048 and width keeps the ratio, so 1500x1000 becomes
                // 3072x2048.
                val scaledWidth = (image.width.toDouble() / image.height * MAX_IMAGE_HEIGHT).toInt()
                val scaledHeight = MAX_IMAGE_HEIGHT

                Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, false)
            }
        }
    }

}
