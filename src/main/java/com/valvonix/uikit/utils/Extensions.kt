/*
 * Hides views and converts pixel counts to dp using the system-wide display density rather than a
 * particular screen's.
 */
package com.valvonix.uikit.utils

import android.content.res.Resources
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

/**
 * The result is truncated toward zero, so 5 px at density 2.0 gives 2, not 2.5.
 */
fun Int.pxToDp() : Int {
    return  (this / Resources.getSystem().displayMetrics.density).toInt()
}
fun Int.pxToDpFloat(): Float {
    return  this / Resources.getSystem().displayMetrics.density
}
