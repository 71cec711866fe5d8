/*
 * Wraps one flat model output row: index 0 is read as prob, index 1 as probOutFromFrame, and
 * indices 2 to 9 as four x,y corner pairs in the order left-top, right-top, right-bottom,
 * left-bottom. The init block builds points from that row, and every other method reads points.
 * center averages the corners, minMaxXY gives their bounding box for rect and rectF, and
 * drawPrediction paints a dashed outline with rounded corners onto a bitmap.
 */
package com.sdk.getidlib.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

/*
* Coordinates system starts in the left upper corner
*
*    0  ---------------------->   X axe, width
*    |
*    |
*    |
*    |
*    |
*    v
* Y axe, height
* */

class DocumentPrediction(elements: FloatArray) {
    var prob: Float = elements[0]
    var probOutFromFrame: Float = elements[1]
    /**
     * Assigned only in init, which needs at least ten elements or it throws an index error.
     */
    var points: Array<PointF>

    private val rectPaint: Paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private val linePaint: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 10f
        pathEffect = DashPathEffect(floatArrayOf(4f, 45f), 0f)
        strokeCap = Paint.Cap.ROUND
    }
    fun center(): PointF {
        var x = 0f
        var y = 0f
        for (i in points) {
            x += i.x
            y += i.y
        }
        // get avg of 4 points
        return PointF(x / points.size, y / points.size)
    }

    /**
     * A mutable bitmap is drawn on in place; an immutable one is first copied to a mutable
     * ARGB_8888 bitmap, so callers must use the returned bitmap.
     */
    fun drawPrediction(bmp: Bitmap, drawRect: Boolean = false): Bitmap {
        val outBmp = if (bmp.isMutable) {
            bmp
        } else {
            bmp.copy(Bitmap.Config.ARGB_8888, true)
        }
        val canvas = Canvas(outBmp)

        if (drawRect) {
            canvas.drawRect(rectF(), rectPaint)
        }
        canvas.apply {
            val path = Path()
            // Each straight segment stops 30 units short of a corner, and quadTo uses the corner
            // as its control point to round it. For a left-top corner at (100, 50), the path
            // starts at (130, 50).
            val lineEnaperture = 30F

            path.moveTo(
                points[0].x + lineEnaperture,
                points[0].y
            )
            path.lineTo(points[1].x - lineEnaperture, points[1].y)
            path.quadTo(
                points[1].x,
                points[1].y,
                points[1].x,
                points[1].y + lineEnaperture
            )
            path.lineTo(points[2].x, points[2].y - lineEnaperture)
            path.quadTo(
                points[2].x,
                points[2].y,
                points[2].x - lineEnaperture,
                points[2].y
            )
            path.lineTo(points[3].x + lineEnaperture, points[3].y)
            path.quadTo(
                points[3].x,
                points[3].y,
                points[3].x,
                points[3].y - lineEnaperture
            )
            path.lineTo(points[0].x, points[0].y + lineEnaperture)
            path.quadTo(
                points[0].x,
                points[0].y,
                points[0].x + lineEnaperture,
                points[0].y
            )
            drawPath(path, linePaint)
        }

        return outBmp
    }

    fun minMaxXY(): Array<Float> {
        // Min starts from points[0] and max from points[2], but the loop checks all four points,
        // so the result is the true bounding box in the order [minX, minY, maxX, maxY].
        var minPointX = this.points[0].x
        var minPointY = this.points[0].y

        var maxPointX = this.points[2].x
        var maxPointY = this.points[2].y

        for (p in this.points) {
            if (p.x > maxPointX) {
                maxPointX = p.x
            }
            if (p.y > maxPointY) {
                maxPointY = p.y
            }
            if (p.x < minPointX) {
                minPointX = p.x
            }
            if (p.y < minPointY) {
                minPointY = p.y
            }
        }
        return arrayOf(minPointX, minPointY, maxPointX, maxPointY)
    }

    fun rect(): Rect {
        val minMax = minMaxXY()
        // toInt truncates the float coordinates toward zero.
        return Rect(minMax[0].toInt(), minMax[1].toInt(), minMax[2].toInt(), minMax[3].toInt())
    }

    fun rectF(): RectF {
        val minMax = minMaxXY()
        return RectF(minMax[0], minMax[1], minMax[2], minMax[3])
    }

    override fun toString(): String {
        // [left-top, right-top, right-bottom, left-bottom]
        return "prob: $prob " +
                "corners: {left-top: ${points[0]} right-top: ${points[1]} right-bottom: ${points[2]} left-bottom: ${points[3]}}"
    }

    init {
        // Corner index it reads elements 2*it+2 and 2*it+3, so it = 1 reads elements[4] and
        // elements[5].
        points = Array(4) {
            PointF(
                elements[(it * 2) + 2],
                elements[(it * 2) + 3]
            )
        }
    }
}
