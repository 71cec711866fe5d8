package com.sdk.getidlib.app.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.sdk.getidlib.utils.ColorUtils

import kotlin.math.roundToInt

/**
 * Tint drawable with the color, opaque if checked, else half transparent
 */
fun Drawable?.addTint(colorHex: String?, isChecked: Boolean) {
    if (this != null && colorHex != null) {
        // Checked is fully opaque; unchecked is 50 percent alpha, 0x80.
        val transparent = if (isChecked) 100 else 50
        val color = ColorTransparentUtils.convertIntoColor(colorHex, transparent)
        this.setTint(color)
    }
}

/**
 * Convert dp to pixel
 */
fun convertDpToPixel(dp: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    // densityDpi / 160 is the density scale: at 480 dpi, 10 dp gives 30 px. The result is rounded
    // to whole pixels, unlike dpSize. It uses system resources, not an app context.
    return (metrics.densityDpi / 160f * dp).roundToInt().toFloat()
}

/**
 * Convert dp to pixel
 */
fun Context.dpSize(size: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    size,
    this.resources.displayMetrics
)

/**
 * Change view visibility to gone
 */
fun View.gone() {
    // Assigns only when the visibility actually changes.
    if (visibility != View.GONE) visibility = View.GONE
}

/**
 * Change view visibility to invisible
 */
fun View.hide() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

/**
 * Get status of view visibility (Visible or not)
 */
fun View.isVisible() = visibility == View.VISIBLE

/**
 * Set TextView Text Color
 */
fun TextView.setTextColor(colorHex: String?) {
    // A null or blank color leaves the current text color as it is.
    if (!colorHex.isNullOrBlank()) this.setTextColor(ColorUtils.parse(colorHex))
}

/**
 * Change view visibility to invisible or gone
 */
fun View.setVisibility(isVisible: Boolean, invisibleGone: Boolean = false) {
    // Visible wins. Otherwise invisibleGone picks GONE, which frees the layout space, over
    // INVISIBLE, which keeps it.
    when {
        isVisible -> show()
        invisibleGone -> gone()
        else -> hide()
    }
}

/**
 * Change view visibility to visible
 */
fun View.show() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

/**
 * Hide menu item
 */
fun MenuItem.hide() {
    this.isVisible = false
}

/**
 * Show menu item
 */
fun MenuItem.show() {
    this.isVisible = true
}
