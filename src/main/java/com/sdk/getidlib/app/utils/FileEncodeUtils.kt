/*
 * Writes bitmaps out as JPEG files, and shrinks images larger than 2048 pixels on either side so
 * that the longer side becomes 2048 and the aspect ratio is kept.
 */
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

        // Creates or overwrites the file at the path given by fileTitle.
        val file = File(fileTitle)
        val output: OutputStream =
            BufferedOutputStream(FileOutputStream(file))
        image.compress(Bitmap.CompressFormat.JPEG, 90, output)
        // Closing flushes the buffered bytes, so the file is complete before it is returned.
        output.close()

        return file
    }

    fun scaleDocumentImage(image: Bitmap): Bitmap {
        // An image within both limits comes back as the same object, not a copy.
        if (image.height <= MAX_IMAGE_HEIGHT && image.width <= MAX_IMAGE_WIDTH) {
            return image
        } else {
            // Portrait or square: height is set to 2048 and width keeps the ratio, so 2000x3000
            // becomes 1365x2048.
            return if (image.height >= image.width) {
                val scaledWidth =
                    (image.width.toDouble() / image.height * MAX_IMAGE_HEIGHT).toInt().coerceAtLeast(1)
                val scaledHeight = MAX_IMAGE_HEIGHT

                // Passing false turns off bilinear filtering, so pixels are sampled without
                // smoothing.
                Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, false)
            } else {
                // Landscape: width is set to 2048 and height keeps the ratio, so 3000x2000 becomes
                // 2048x1365.
                val scaledWidth = MAX_IMAGE_WIDTH
                val scaledHeight =
                    (image.height.toDouble() / image.width * MAX_IMAGE_WIDTH).toInt().coerceAtLeast(1)

                Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, false)
            }
        }
    }

}
