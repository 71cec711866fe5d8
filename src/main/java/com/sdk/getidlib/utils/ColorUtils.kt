/*
 * Parses and trims color strings and classifies colors as dark by luminance.
 */
package com.sdk.getidlib.utils

import android.graphics.Color

object ColorUtils {

    fun getHex(color: String): String {
        // Keeps the "#RRGGBB" part and drops any trailing alpha pair.
        return color.substring(0, 7)
    }

    fun parse(color: String): Int {
        if (color.length != 7 && color.length != 9) return Color.parseColor("#80FFFFFF")

        return try {
            // Input is #RRGGBB or #RRGGBBAA, and the alpha pair moves to the front to form
            // #AARRGGBB. For example, #11223380 becomes #80112233, and a 7-character string gets
            // ff.
            val alpha = if (color.length <= 7) "ff" else color.substring(7, 9)
            val rgbColor = color.substring(1, 7)
            Color.parseColor("#$alpha$rgbColor")
        } catch (e: IllegalArgumentException) {
            Color.parseColor("#80FFFFFF")
        }
    }

    fun isDark(color: Int): Boolean {
        // A color counts as dark when one minus its relative luminance reaches the fixed
        // threshold.
        return 1 - androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 0.5 * 0.8235294117647058
    }
}
