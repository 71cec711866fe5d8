/*
 * Decodes image files and reads SVG assets: Bitmap extensions return new flipped, rotated or
 * 400-pixel-wide copies, and loadSvg reads an asset as text, then swaps fixed hex colours for rgb
 * values derived from the current ThemeInstance theme.
 */
package com.sdk.obvizo.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix

import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.utils.ColorUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

internal class BitmapUtil {
    companion object {
        /**
         * Each channel is multiplied by coef and keeps its fraction, so red 255 at 0.9 becomes
         * 229.5; a null hex throws at the non-null assertion.
         */
        private fun getRgb(hex: String?, coef: Double): String {
            val color = ColorUtils.parse(hex!!)
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            return "rgb(${r * coef},${g * coef},${b * coef})"
        }

        // Recolours the SVG's design colours to the current theme's accent and success colours
        private fun updateDesignColor(svg: String): String {
            return svg.replace("#9C77E0", getRgb(ThemeInstance.theme.accentColor, 0.9))
                .replace("#4C3B82", getRgb(ThemeInstance.theme.accentColor, 0.5))
                .replace("#30295E", getRgb(ThemeInstance.theme.accentColor, 0.4))
                .replace("#1C1341", getRgb(ThemeInstance.theme.accentColor, 0.4))
                .replace("#47DAAE", getRgb(ThemeInstance.theme.successColor, 1.0))
        }

        fun getImage(path: String?): Bitmap? {
            // Null or empty paths return null; files that cannot be decoded also yield null from
            // decodeFile.
            return if (path.isNullOrEmpty()) null
            else BitmapFactory.decodeFile(path)
        }

        fun loadSvg(name: String, context: Context): String? {
            return try {
                val buf = BufferedReader(
                    InputStreamReader(context.assets.open(name))
                )
                val sBuffer = java.lang.StringBuffer()
                var str: String?
                while (buf.readLine().also { str = it } != null) {
                    sBuffer.append(str)
                    sBuffer.append('\n')
                }
                buf.close()
                val svg = sBuffer.toString()
                updateDesignColor(svg)
            } catch (e: IOException) {
                e.printStackTrace()
                // Read failures are logged and returned as null instead of thrown.
                null
            }
        }

        fun Bitmap.mirrorImage(): Bitmap {
            val matrix = Matrix()
            // An x scale of -1 flips horizontally; createBitmap moves the flipped bounds back to
            // the origin.
            matrix.preScale(-1f, 1f)
            val mirrored = Bitmap.createBitmap(
                this,
                0,
                0,
                this.width,
                this.height,
                matrix,
                true
            )
            return mirrored
        }

        fun Bitmap.rotate(degrees: Float): Bitmap {
            val matrix = Matrix()
            // createBitmap refits the rotated bounds, so 90 degrees turns a 400x300 bitmap into
            // 300x400.
            matrix.postRotate(degrees)
            val offScreen = Bitmap.createBitmap(
                this,
                0,
                0,
                this.width,
                this.height,
                matrix,
                true
            )
            return offScreen
        }

        fun Bitmap.scale(): Bitmap {
            val new_width = 400
            // Preserves aspect ratio: 1200x900 gives 900/1200*400 = 300 rows, truncated by toInt.
            val new_height = (this.height.toDouble() / this.width * new_width).toInt()
            val scaled = Bitmap.createScaledBitmap(this, new_width, new_height, false)
            return scaled
        }
    }
}
