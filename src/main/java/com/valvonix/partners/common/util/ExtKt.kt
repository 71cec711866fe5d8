/*
 * Extension helpers for text casing, US dollar formatting, dp and pixel conversion by system
 * display density, regex match positions, HTML parsing and drawable decoding.
 */
package com.valvonix.partners.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Html
import android.text.Spanned

import androidx.annotation.DrawableRes

import java.text.NumberFormat
import java.util.Locale

import kotlin.text.RegexOption

/**
 * Lowercases everything first, so "hELLO wORLD" becomes "Hello world".
 */
fun String.capitalized(): String = lowercase().replaceFirstChar { it.uppercase() }

fun String.toUppercaseFirstChat(): String = this.replaceFirstChar { char -> char.uppercase() }

fun Double.toUsdString(): String = toUsd().format(this)

/**
 * toUsd returns a new formatter on each call, so changing its fraction digits here affects nothing
 * else; 1234.56 prints as "$1,235".
 */
fun Double.toUsdWithoutCentString(): String {
    return toUsd().apply {
        maximumFractionDigits = 0
        minimumFractionDigits = 0
    }.format(this)
}

/**
 * Truncates, so 3.3 at density 2.0 gives 6 from 6.6; the Int overload adds 0.5 first to round
 * instead.
 */
fun Double.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5).toInt()

fun Int.pxToDpFloat() = this / Resources.getSystem().displayMetrics.density

/**
 * substr is compiled as a regex, so characters such as "." or "(" keep their regex meaning; the
 * result holds the start index of each non-overlapping match.
 */
fun String.indexesOf(substr: String, ignoreCase: Boolean = true): List<Int> =
        (if (ignoreCase) Regex(substr, RegexOption.IGNORE_CASE) else Regex(substr))
                .findAll(this)
                .map { it.range.first }
                .toList()

fun toUsd(): NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

fun String.parseHtml(): Spanned? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun @receiver:DrawableRes Int.toBitmap(context: Context): Bitmap {
    return BitmapFactory.decodeResource(context.resources, this)
}

/**
 * Makes a when used as a statement an expression, so the compiler demands every branch.
 */
val <T> T.exhaustive: T
    get() = this
