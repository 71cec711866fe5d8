package com.sdk.getidlib.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.LayerDrawable
import android.media.Image
import android.media.ThumbnailUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.otaliastudios.cameraview.frame.Frame
import com.sdk.getidlib.R

import java.io.ByteArrayOutputStream

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import com.sdk.obvizo.helpers.BitmapUtil
import com.sdk.obvizo.helpers.BitmapUtil.Companion.mirrorImage
import com.sdk.obvizo.helpers.BitmapUtil.Companion.rotate
import com.sdk.obvizo.helpers.BordersColorState

private const val SHIFT_THRESHOLD = 0.02
private const val PREDICTION_OUTPUT_SIZE = 10
internal const val MODEL_PATH = "rect_detect_v15_4_dataset_fixes_10_with_post_process.tflite"
internal const val QUALITY_MODEL_PATH = "doc_qc_glare_v1_7.tflite"

private const val DOCUMENT_DETECTION_IMAGE_SIZE = 160
private const val DOCUMENT_QUALITY_GLARE_IMAGE_SIZE = 80

internal fun calcDistance(pointA: PointF, pointB: PointF): Float {
    return sqrt((pointA.x - pointB.x).toDouble().pow(2.0).toFloat() + (pointA.y - pointB.y).toDouble().pow(2.0).toFloat())
}

/**
 * Mean distance between matching corners of two quads. Both lists need at least four points in the
 * same corner order. Example: every corner shifted by (3, 4) gives 5.0.
 */
fun rectangleMovement(
    quadA: List<PointF>,
    quadB: List<PointF>,
): Double {
    var movement = 0.0
    for (i in 0..3) {
        movement += calcDistance(quadA[i], quadB[i])
    }
    // get avg
    movement /= 4
    return movement
}

fun triangleArea(a: PointF, b: PointF, c: PointF): Float {
    // Shoelace formula. abs makes the result independent of winding. Example: (0,0), (4,0), (0,3)
    // gives 6.
    return abs(((a.x * (b.y - c.y) + b.x * (c.y - a.y) + c.x * (a.y - b.y)) / 2.0).toFloat())
}

fun rectangleArea(points: List<PointF>): Float {

    // [top-left, top-right, bottom-right, bottom-left]
    val topLeft = points[0]
    val topRight = points[1]
    val bottomRight = points[2]
    val bottomLeft = points[3]

    // Splits the quad along the top-left to bottom-right diagonal. This is exact only for a convex
    // quad given in this corner order. Example: a 4 x 3 rectangle gives 6 + 6 = 12.
    return triangleArea(topLeft, topRight, bottomRight) + triangleArea(
        topLeft,
        bottomRight, bottomLeft
    )
}

fun setBorderColors(
    colorState: BordersColorState,
    viewPortView: AppCompatImageView,
    activity: FragmentActivity
) {
    // whiteColor holds R.color.ryanPrimaryYellow. All three colors are resolved on the calling
    // thread before the block is posted to the UI thread.
    val whiteColor = ContextCompat.getColor(activity, R.color.ryanPrimaryYellow)
    val redColor = ContextCompat.getColor(activity, R.color.ryanEditTextErrorColor)
    val greenColor = ContextCompat.getColor(activity, R.color.greenPrimaryColor)
    val activR = activity.resources
    activity.runOnUiThread {
        val left = ResourcesCompat.getDrawable(activR, R.drawable.doc_detection_frame_left, null)
        val topLeftCorner = ResourcesCompat.getDrawable(activR, R.drawable.doc_detection_frame_top_left_corner, null)
        val top = ResourcesCompat.getDrawable(activR, R.drawable.doc_detection_frame_top, null)
        val topRightCorner = ResourcesCompat.getDrawable(activR, R.drawable.doc_detection_frame_top_right_corner, null)
        val right = ResourcesCompat.getDrawable(activR, R.drawable.doc_detection_frame_right, null)
        val bottomRightCorner = ResourcesCompat.getDrawable(activR, R.drawable.doc_detection_frame_bottom_right_corner, null)
        val bottom = ResourcesCompat.getDrawable(activR, R.drawable.doc_detection_frame_bottom, null)
        val bottomLeftCorner = ResourcesCompat.getDrawable(activR, R.drawable.doc_detection_frame_bottom_left_corner, null)

        // NoDocument and ToFar give the same frame in one color, and ToClose tints every piece
        // red. Any other state leaves the drawables untinted.
        if (colorState is BordersColorState.NoDocument) {
            // set all edges to white
            left?.setTint(whiteColor)
            top?.setTint(whiteColor)
            right?.setTint(whiteColor)
            bottom?.setTint(whiteColor)
            topLeftCorner?.setTint(whiteColor)
            topRightCorner?.setTint(whiteColor)
            bottomRightCorner?.setTint(whiteColor)
            bottomLeftCorner?.setTint(whiteColor)
        } else if (colorState is BordersColorState.ToFar) {
            // set all edges to white
            left?.setTint(whiteColor)
            top?.setTint(whiteColor)
            right?.setTint(whiteColor)
            bottom?.setTint(whiteColor)
            topLeftCorner?.setTint(whiteColor)
            topRightCorner?.setTint(whiteColor)
            bottomRightCorner?.setTint(whiteColor)
            bottomLeftCorner?.setTint(whiteColor)
        } else if (colorState is BordersColorState.ToClose) {
            // set all edges to red
            left?.setTint(redColor)
            top?.setTint(redColor)
            right?.setTint(redColor)
            bottom?.setTint(redColor)
            topLeftCorner?.setTint(redColor)
            topRightCorner?.setTint(redColor)
            bottomRightCorner?.setTint(redColor)
            bottomLeftCorner?.setTint(redColor)
        } else if (colorState is BordersColorState.Custom) {
            colorState.borderCrossing.let {
                // left
                if (it.left) {
                    left?.setTint(redColor)
                } else {
                    left?.setTint(greenColor)
                }
                // top
                if (it.top) {
                    top?.setTint(redColor)
                } else {
                    top?.setTint(greenColor)
                }
                // right
                if (it.right) {
                    right?.setTint(redColor)
                } else {
                    right?.setTint(greenColor)
                }
                // bottom
                if (it.bottom) {
                    bottom?.setTint(redColor)
                } else {
                    bottom?.setTint(greenColor)
                }
                // top-left corner
                if (it.left && it.top) {
                    topLeftCorner?.setTint(redColor)
                } else {
                    topLeftCorner?.setTint(greenColor)
                }
                // top-right corner
                if (it.top && it.right) {
                    topRightCorner?.setTint(redColor)
                } else {
                    topRightCorner?.setTint(greenColor)
                }
                // bottom-right corner
                if (it.right && it.bottom) {
                    bottomRightCorner?.setTint(redColor)
                } else {
                    bottomRightCorner?.setTint(greenColor)
                }
                // bottom-left corner
                if (it.bottom && it.left) {
                    bottomLeftCorner?.setTint(redColor)
                } else {
                    bottomLeftCorner?.setTint(greenColor)
                }
            }
        }

        // Layers draw in array order, so each corner is painted over the edge listed just before
        // it.
        val ld = LayerDrawable(
            arrayOf(
                left,
                topLeftCorner,
                top,
                topRightCorner,
                right,
                bottomRightCorner,
                bottom,
                bottomLeftCorner
            )
        )
        viewPortView.setImageDrawable(ld)
    }
}

/*
* returns List<PointF> of the four corners of the view finder rect:
* [left-top, right-top, right-bottom, left-bottom]
* */
internal fun getViewFinderCorners(viewPortRect: Rect): List<PointF> {

    // Same corner order that rectangleArea and DocumentPrediction.points expect.
    return listOf(
        PointF(viewPortRect.left.toFloat(), viewPortRect.top.toFloat()),
        PointF(viewPortRect.right.toFloat(), viewPortRect.top.toFloat()),
        PointF(viewPortRect.right.toFloat(), viewPortRect.bottom.toFloat()),
        PointF(viewPortRect.left.toFloat(), viewPortRect.bottom.toFloat())
    )
}

/**
 * Converts NV21 YUV format to JPEG
 *
 * @param nv21 bytes
 * @param width of the image
 * @param height of the image
 * @return bytes of JPEG
 * */
fun nv21ToJpeg(nv21: ByteArray, width: Int, height: Int): ByteArray {
    // NV21 holds width * height * 3 / 2 bytes, so 640 x 480 takes 460800. Quality 100 keeps
    // compression loss lowest.
    val out = ByteArrayOutputStream()
    val yuv = YuvImage(nv21, ImageFormat.NV21, width, height, null)
    yuv.compressToJpeg(Rect(0, 0, width, height), 100, out)
    return out.toByteArray()
}

/**
 * Gives Rect that corresponds to Frame View and Camera view
 *
 * @param viewPortView View finder view
 * @return Rect with the dimensions of Frame View and Camera view
 * the rectangle bounds of view finder
 * */
fun obtainVewFinderCoordinates(viewPortView: View): Rect {
    val bound = Rect()
    viewPortView.getGlobalVisibleRect(bound)
    // Keeps the clipped visible size from getGlobalVisibleRect but moves the origin to the view's
    // x and y. The result is therefore in the parent's coordinates, not the screen's.
    val location = intArrayOf(viewPortView.x.toInt(), viewPortView.y.toInt())
    val height = bound.height()
    val width = bound.width()
    bound.left = location[0]
    bound.right = bound.left + width
    bound.top = location[1]
    bound.bottom = bound.top + height
    return bound
}

/**
 * Gives Bitmap (resolution) for detection from frame got from camera view
 *
 * @param frame Frame got from CameraView
 * @param frameViewHolder View where frame will be shown
 * @param rotation Rotation angle in degrees
 * @param mirror Whether the rotated bitmap is passed to mirroring
 * @return Bitmap for analysis and its resolution same as holder
 * */
fun getDocumentBitmap(
    frame: Frame,
    frameViewHolder: View,
    rotation: Float = 90f,
    mirror: Boolean = false
): Bitmap {

    // Obtain frame data
    val frameSize = frame.size
    // Wrap the frame bytes as an NV21 image
    val imageSource = YuvImage(
        frame.getData<ByteArray>(), ImageFormat.NV21,
        frameSize.width, frameSize.height, null
    )
    // The frame bytes are read as NV21 and go through JPEG only so BitmapFactory can decode them
    // into a Bitmap.
    val baos = ByteArrayOutputStream()

    // Convert YUV to JPEG
    imageSource.compressToJpeg(
        Rect(0, 0, frameSize.width, frameSize.height), 100, baos
    )
    val imageBytes = baos.toByteArray()

    // Convert JPEG to Bitmap
    val bitmapOrigin = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    // Rotate
    val rotatedBitmap = bitmapOrigin.rotate(rotation)
    // Rotation runs before mirroring. The result is then scaled and center-cropped to the holder's
    // current width and height.
    if (mirror) rotatedBitmap.mirrorImage()

    // resize taking the holder as target
    val documentImage =
        ThumbnailUtils.extractThumbnail(rotatedBitmap, frameViewHolder.width, frameViewHolder.height)

    val jpegByteSteam = ByteArrayOutputStream()
    documentImage.compress(Bitmap.CompressFormat.JPEG, 75, jpegByteSteam)

    return documentImage
}

fun getDocumentBitmapCameraExperimentalMode(
    frame: Frame,
    frameViewHolder: View,
    rotation: Float = 90f
): Bitmap {
    // Obtain image
    val frameImage = frame.getData<Image>()

    // YUV_420_888 image into NV21 byte array, then into JPEG byte array
    val imageData = yuv420888ToNv21(frameImage)
    // Here the frame data is an android.media.Image, converted to NV21 bytes before it follows the
    // same JPEG-to-Bitmap path.
    val bytes = nv21ToJpeg(imageData, frameImage.width, frameImage.height)
    // Convert JPEG bytes into Bitmap
    val newBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    // rotate
    val rotatedBitmap = newBitmap.rotate(rotation)

    // resize taking the holder as target
    val documentImage =
        ThumbnailUtils.extractThumbnail(rotatedBitmap, frameViewHolder.width, frameViewHolder.height)

    val jpegByteSteam = ByteArrayOutputStream()
    documentImage.compress(Bitmap.CompressFormat.JPEG, 75, jpegByteSteam)

    return documentImage
}

/**
 * Copies width bytes of each Y row and one V and U byte of each chroma pixel, stepping by the
 * planes' row and pixel strides, so padded rows do not shift the picture. Reads are absolute, so
 * the plane buffers keep their positions.
 */
internal fun yuv420888ToNv21(image: Image): ByteArray {
    val (planeY, planeU, planeV) = image.planes
    val bufferY = planeY.buffer
    val bufferU = planeU.buffer
    val bufferV = planeV.buffer
    // The strides are read once here, not once per pixel in the loops below.
    val rowStrideY = planeY.rowStride
    val pixelStrideY = planeY.pixelStride
    val rowStrideU = planeU.rowStride
    val pixelStrideU = planeU.pixelStride
    val rowStrideV = planeV.rowStride
    val pixelStrideV = planeV.pixelStride

    // Output length is one byte per pixel for Y plus half that for the interleaved chroma.
    val data = ByteArray(image.width * image.height * 3 / 2)
    var i = 0
    for (row in 0 until image.height) for (col in 0 until image.width) {
        data[i++] = bufferY.get(row * rowStrideY + col * pixelStrideY)
    }
    // NV21 stores chroma as interleaved V then U, so the V byte is copied before the U byte.
    for (row in 0 until image.height / 2) for (col in 0 until image.width / 2) {
        data[i++] = bufferV.get(row * rowStrideV + col * pixelStrideV)
        data[i++] = bufferU.get(row * rowStrideU + col * pixelStrideU)
    }
    return data
}

fun drawDetections(
    bitmap: Bitmap,
    documentPredictions: Array<DocumentPrediction>,
    activity: FragmentActivity,
    drawingView: AppCompatImageView,
    firstOnly: Boolean = true
) {
    // Draw prediction lines
    activity.runOnUiThread {
        // Clearing to transparent first removes the outline drawn for the previous frame.
        bitmap.eraseColor(Color.TRANSPARENT)
        // first() throws NoSuchElementException when documentPredictions is empty.
        val outBmp = if (firstOnly) {
            // draw only first prediction
            documentPredictions.first().drawPrediction(bitmap)
        } else {
            // draw all predictions
            var outBmp = bitmap
            // drawPrediction may return a new mutable copy, so each call draws onto the previous
            // call's result.
            for (b in documentPredictions) {
                outBmp = b.drawPrediction(outBmp)
            }
            outBmp
        }
        drawingView.setImageBitmap(outBmp)
    }
}
