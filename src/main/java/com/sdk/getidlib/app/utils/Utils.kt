/*
 * Top-level helpers: the current UTC time as an ISO-8601 string with milliseconds, and toasts that
 * do nothing for a null context or a blank message.
 */
package com.sdk.getidlib.app.utils

import android.content.Context
import android.widget.Toast

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun getCurrentDateTime(): String {
    // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
    // threads.
    val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    // The 'Z' in the pattern is literal text, so without setting UTC the output would show local
    // time labelled as UTC.
    df.timeZone = TimeZone.getTimeZone("UTC")
    return df.format(Date(System.currentTimeMillis()))

}

fun showLongToast(context: Context?, message: String?) = context.showToast(message, Toast.LENGTH_LONG)

fun showToast(context: Context?, message: String?) = context.showToast(message, Toast.LENGTH_SHORT)

private fun Context?.showToast(message: String?, length: Int) {
    if (this != null && !message.isNullOrBlank()) Toast.makeText(this, message, length).show()
}
