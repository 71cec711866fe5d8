/*
 * Models a cubic Bezier curve over four timed points and estimates its length. point evaluates the
 * cubic Bernstein form for one coordinate at parameter t, and length samples it at eleven evenly
 * spaced t values and sums the ten straight chords between them.
 */
package com.sdk.getidlib.utils.signature

import kotlin.math.sqrt

/**
 * An object that represents the cubic bezier
 */
data class Bezier(
    var startPoint: TimedPoint,
    var control1: TimedPoint,
    var control2: TimedPoint,
    var endPoint: TimedPoint
) {
    // Note that the total length is approximated
    fun length(): Float {
        var steps: Int
        var length = 0F
        var cx = 0.0
        var cy = 0.0
        var dx: Double
        var dy: Double

        steps = 0

        while (steps <= 10) {
            val t = steps.toFloat() / 10
            val x = point(t, startPoint.x, control1.x, control2.x, endPoint.x)
            val y = point(t, startPoint.y, control1.y, control2.y, endPoint.y)
            // The first sample only records a position, and chords start from the second; with all
            // four points in order on the line from (0,0) to (30,40), the sum is 50.
            if (steps > 0) {
                dx = x - cx
                dy = y - cy
                length += sqrt(dx * dx + dy * dy).toFloat()
            }
            cx = x
            cy = y
            steps++
        }

        return length
    }

    fun set(startPoint: TimedPoint, control1: TimedPoint, control2: TimedPoint, endPoint: TimedPoint): Bezier {
        this.startPoint = startPoint
        this.control1 = control1
        this.control2 = control2
        this.endPoint = endPoint
        return this
    }


    fun point(t: Float, start: Float, c1: Float, c2: Float, end: Float): Double {
        return (start * (1.0 - t) * (1.0 - t) * (1.0 - t)
                + 3.0 * c1 * (1.0 - t) * (1.0 - t) * t
                + 3.0 * c2 * (1.0 - t) * t * t
                + end * t * t * t)
    }
}
