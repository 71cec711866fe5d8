package com.sdk.getidlib.utils.signature

/**
 * An object that acts as two control points for the bezier creation
 */
data class ControlTimedPoints(var c1: TimedPoint, var c2: TimedPoint) {
    /**
     * Mutates in place and returns this, so one instance can be reused.
     */
    fun set(c1: TimedPoint, c2: TimedPoint): ControlTimedPoints {
        this.c1 = c1
        this.c2 = c2
        return this
    }
}
