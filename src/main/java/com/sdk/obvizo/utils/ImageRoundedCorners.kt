/*
 * Produces a new ARGB_8888 copy of a bitmap with its corners rounded by a radius given in dp.
 */
package com.sdk.obvizo.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.TypedValue

/**
 * Methods for working with rounded images
 */
class ImageRoundedCorners {
    companion object {
        fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Float, context: Context?): Bitmap {
            // Converts the dp radius to pixels with the display density, for example 8dp at
            // density 2 gives 16px.
            val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context?.resources?.displayMetrics)

            val output = Bitmap.createBitmap(bitmap.width,
                bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)

            val paint = Paint()
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val rectF = android.graphics.RectF(rect)
            val roundPX = cornerRadius

            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            val mPath = Path()
            mPath.addRoundRect(rectF, roundPX, roundPX, Path.Direction.CW)
            // Clipping happens before drawing, so only source pixels inside the rounded path are
            // copied; the corners stay transparent from the cleared canvas.
            canvas.clipPath(mPath)
            canvas.drawBitmap(bitmap, rect, rect, paint)

            return output
        }
    }
}
