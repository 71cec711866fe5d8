/*
 * Finds the point on a fixed cubic Bézier curve, defined in a 360.08 by 205 viewBox, that sits at
 * a given horizontal pixel position inside a box. The viewBox is scaled uniformly and centred in
 * the box, and the pixel x is converted to viewBox units. Bisection then finds the curve parameter
 * with that x, and the curve's y at that parameter is scaled back to pixels.
 */
package com.valvonix.partners.start_screen.presentation.step3

private val P0 = Pt(0f, 196.275f)
private val P1 = Pt(86.7487f, 188.198f)
private val P2 = Pt(280.213f, 137.829f)
private val P3 = Pt(360.08f, 0.969482f)

private fun bezierX(t: Float): Float {
    val mt = 1f - t
    val a = (mt * mt * mt) * P0.x
    val b = (mt * mt) * t * 3f * P1.x
    val c = mt * (t * t) * 3f * P2.x
    val d = (t * t * t) * P3.x
    return a + b + c + d
}

private fun bezierY(t: Float): Float {
    val mt = 1f - t
    val a = (mt * mt * mt) * P0.y
    val b = (mt * mt) * t * 3f * P1.y
    val c = mt * (t * t) * 3f * P2.y
    val d = (t * t * t) * P3.y
    return a + b + c + d
}

// Bisection on t so that bezierX(t) reaches the target x
private fun solveTForX(xTargetSvg: Float, iters: Int): Float {
    var lo = 0f
    var hi = 1f
    repeat(iters) {
        val mid = 0.5f * (lo + hi)
        val x = bezierX(mid)
        // This works because the control points' x values increase, so x never decreases as t
        // grows; 30 halvings leave t far finer than float precision.
        if (x < xTargetSvg) lo = mid else hi = mid
    }
    return 0.5f * (lo + hi)
}

fun Int.floorMod(mod: Int): Int = ((this % mod) + mod) % mod

const val VB_W = 360.08f

const val VB_H = 205f

fun pointOnCurveByXInBoxPx(
    xBoxPx: Float,
    boxW: Float,
    boxH: Float
): Pt {
    val vbAR = VB_W / VB_H
    val boxAR = boxW / boxH

    val drawW: Float
    val drawH: Float
    if (boxAR > vbAR) {
        drawH = boxH
        drawW = boxH * vbAR
    } else {
        drawW = boxW
        drawH = boxW / vbAR
    }

    val offX = (boxW - drawW) * 0.5f
    val offY = (boxH - drawH) * 0.5f

    val scale = drawW / VB_W

    val xClamp = (xBoxPx - offX).coerceIn(0f, drawW)
    val xSvg = xClamp / scale

    val t = solveTForX(xSvg, iters = 30)
    val ySvg = bezierY(t)

    val yPx = offY + ySvg * scale
    return Pt(offX + xClamp, yPx)
}
