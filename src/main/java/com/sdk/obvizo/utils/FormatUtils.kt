/*
 * Converts dates between Date objects, year-first yyyy-MM-dd strings and day-first dd-MM-yyyy
 * strings through two shared formatters; parse failures return null instead of throwing.
 */
package com.sdk.obvizo.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FormatUtils {

    private val dateFormat = "yyyy-MM-dd"
    private val rtlDateFormat = "dd-MM-yyyy"

    private val sdf = SimpleDateFormat(dateFormat, Locale.US)
    private val sdfRTL = SimpleDateFormat(rtlDateFormat, Locale("ar"))

    fun convertDate(text: String): Date? = parse(text)

    /**
     * Reorders a day-first string into year-first, for example "31-12-2020" becomes "2020-12-31".
     */
    fun convertDateFromRTL(date: String): String? = try {
        sdfRTL.parse(date)?.let { sdf.format(it) }
    } catch (ignored: ParseException) {
        null
    }

    fun formatDate(date: Date): String = sdf.format(date)

    fun formatDateRTL(date: Date): String = sdfRTL.format(date)

    fun parse(dateString: String): Date? {
        return try {
            sdf.parse(dateString)
        } catch (ignored: ParseException) {
            null
        }
    }

}
