package io.refiner.utils

import android.content.Context
import kotlin.math.roundToInt

/**
 * Height of the system status bar in dp; 0 when the platform defines none.
 */
fun getStatusBarHeight(context: Context): Int {
    val resources = context.resources
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) (resources.getDimensionPixelSize(id) / resources.displayMetrics.density).roundToInt() else 0
}
