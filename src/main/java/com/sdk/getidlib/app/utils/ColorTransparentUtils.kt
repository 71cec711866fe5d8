/*
 * Builds Android color ints with a chosen opacity. A percent from 0 to 100 is scaled to a
 * two-digit hex alpha and put in front of the last six characters of the color string, and
 * Color.parseColor reads the result. Each fixed-percent helper below calls convertIntoColor.
 */
package com.sdk.getidlib.app.utils

import android.graphics.Color
import kotlin.math.roundToInt

/**
 * Utils for get custom transparent colors
 */

object ColorTransparentUtils {

    /**
     * Add transparent value before color code
     */
    private fun applyTransparent(colorStr: String, transCode: Int) = "#${convert(transCode)}$colorStr"

    /**
     * Convert int to hex
     */
    private fun convert(trans: Int): String {
        // Scales the percent to 0..255 and rounds it. For example, 50 gives 127.5, which rounds to
        // 128, or "80", and 10 gives 25.5, which rounds to 26, or "1a".
        var hexString = Integer.toHexString((255 * trans / 100f).roundToInt())
        // Pads a single hex digit so the alpha stays two characters wide. For example, 2 gives
        // 5.1, which rounds to "5" and becomes "05".
        if (hexString.length < 2) hexString = "0$hexString"
        return hexString
    }

    /**
     * Parse color code with the given transparency percent
     */
    @Throws(IllegalArgumentException::class)
    fun convertIntoColor(colorHex: String, transCode: Int) = Color.parseColor(
        if (colorHex.isNotEmpty() && transCode <= 100) {
            // An empty string or a percent above 100 skips this branch, so colorHex goes to
            // parseColor unchanged.
            var colorCode = colorHex
            // Keeping the last six characters drops a leading "#" or an existing alpha pair. For
            // example, "#FF112233" becomes "112233".
            if (colorCode.length > 6) colorCode = colorCode.takeLast(6)
            applyTransparent(colorCode, transCode)
        } else colorHex
    )

    fun transparentColor10(colorCode: String) = convertIntoColor(colorCode, 10)
    fun transparentColor100(colorCode: String) = convertIntoColor(colorCode, 100)
    fun transparentColor20(colorCode: String) = convertIntoColor(colorCode, 20)
    fun transparentColor30(colorCode: String) = convertIntoColor(colorCode, 30)
    fun transparentColor40(colorCode: String) = convertIntoColor(colorCode, 40)
    fun transparentColor50(colorCode: String) = convertIntoColor(colorCode, 50)
    fun transparentColor60(colorCode: String) = convertIntoColor(colorCode, 60)
    fun transparentColor70(colorCode: String) = convertIntoColor(colorCode, 70)
    fun transparentColor80(colorCode: String) = convertIntoColor(colorCode, 80)
    fun transparentColor90(colorCode: String) = convertIntoColor(colorCode, 90)
}
