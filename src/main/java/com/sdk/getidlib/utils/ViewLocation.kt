package com.sdk.getidlib.utils

import android.view.View

/**
 * The view's top-left corner on the screen, as [x, y].
 */
fun View.getScreenLocation(): IntArray {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location
}
