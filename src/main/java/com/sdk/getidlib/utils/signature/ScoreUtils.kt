/*
 * Scores a signature by deriving movement metrics from its strokes and counting how many
 * configured thresholds they reach. getSignatureMetrics merges all strokes into one time-ordered
 * list and yields named values rounded to four decimals, which isSignatureChecksValid matches
 * against the config's criteria by name.
 */
package com.sdk.getidlib.utils.signature

import android.content.res.Resources
import android.util.DisplayMetrics
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

object ScoreUtils {
    // Rounds up to four decimal places
    private fun formatNumber(value: Double): Double {
        // Rounding works on the decimal string, and UP rounds away from zero, so 1.23451 becomes
        // 1.2346.
        return BigDecimal(value.toString()).setScale(4, RoundingMode.UP).toDouble()
    }

    private fun getSignatureMetrics(signatureDataParam: List<List<SignaturePoint>> = arrayListOf()): Map<String, Double> {
        var totalCurvature = 0.0
        var directionChanges = 0.0
        var totalDistance = 0.0
        var totalTime = 0.0
        // Flattening before sorting joins the strokes, so the gap from one stroke's end to the
        // next stroke's start counts toward distance and time; with fewer than two points every
        // metric but the stroke count stays zero.
        val signatureData = signatureDataParam.flatten().sortedBy { it.time }

        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density

        for (i in 0 until signatureData.size - 1) {
            // Get absolute coordinates and time
            val pointA = signatureData[i]
            val pointB = signatureData[i + 1]

            // Calculate relative coordinates and time
            val relativeX1 = (pointB.x - pointA.x) / density
            // Dividing by the system display density turns pixel offsets into density-independent
            // units.
            val relativeY1 = (pointB.y - pointA.y) / density
            val m1 = atan2(relativeY1.toDouble(), relativeX1.toDouble()).toFloat()
            val distance = sqrt((relativeX1 * relativeX1 + relativeY1 * relativeY1).toDouble()).toFloat()
            val timeDifference = (pointB.time - pointA.time).toDouble()

            // Calculating previous line slope
            // relative to the starting point from the current one coordinate system
            if (i > 0) {
                val pointZ = signatureData[i - 1]

                // Calculate relative coordinates and time
                val relativeX0 = (pointA.x - pointZ.x) / density
                val relativeY0 = (pointA.y - pointZ.y) / density
                val m0 = atan2(relativeY0.toDouble(), relativeX0.toDouble()).toFloat()
                // Curvature is the heading change in radians over the current segment's length; a
                // 0.6 rad turn over 3 units adds 0.2 and, being above 0.5, one direction change.
                val curvature = if (distance != 0f) abs(m1 - m0) / distance else 0f

                totalCurvature += curvature

                if (abs(m1 - m0) > 0.5) {
                    directionChanges++
                }
            }

            totalDistance += distance
            totalTime += timeDifference
        }

        // The stroke count includes empty strokes.
        val numberOfPenDown = signatureDataParam.size
        val totalSpeed = if (totalTime != 0.0) totalDistance / totalTime else 0.0

        return mapOf(
            "totalCurvature" to formatNumber(totalCurvature),
            "directionChanges" to formatNumber(directionChanges),
            "totalDistance" to formatNumber(totalDistance),
            "numberOfPenDown" to formatNumber(numberOfPenDown.toDouble()),
            "totalTime" to formatNumber(totalTime),
            "totalSpeed" to formatNumber(totalSpeed)
        )
    }


    // Validate signature against the config
    fun isSignatureChecksValid(signatureData: List<List<SignaturePoint>>, config: SignatureValidationConfig): Boolean {
        val metrics = getSignatureMetrics(signatureData)
        // A criterion whose type names no metric counts as failed.
        val passedMatches = config.criteria.map { criterion ->
            metrics[criterion.type]?.let { it >= criterion.value } ?: false
        }.count { it }

        return passedMatches >= config.requiredMatches
    }
}
