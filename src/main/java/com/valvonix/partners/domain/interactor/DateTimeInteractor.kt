/*
 * Converts between server timestamps, durations and display strings. Parsing reads UTC text using
 * the device's default locale. Display formatting uses the app's own configured locale, and for
 * Farsi it keeps the language but shows Latin digits.
 */
package com.valvonix.partners.domain.interactor

import android.annotation.SuppressLint
import androidx.core.os.ConfigurationCompat
import com.valvonix.partners.domain.language.entity.Languages
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateTimeInteractor {

    private val resourceInteractor = ResourceInteractor()

    /**
     * Takes the first locale from the app's resource configuration and falls back to English when
     * that list is empty.
     */
    private val appLocale: Locale
        get() = ConfigurationCompat.getLocales(resourceInteractor.getResourceConfiguration()).get(0) ?: Locale.ENGLISH

    /**
     * For Farsi it adds the Unicode nu=latn keyword, so month names stay localized while digits
     * print as 0-9. Other locales pass through unchanged.
     */
    private val uiDateLocale: Locale
        get() = appLocale.run { if (language == Languages.FARSI.key) Locale.Builder().setLocale(this).setUnicodeLocaleKeyword("nu", "latn").build() else this }

    // Format - 2022-07-06T11:56:00
    fun String?.mapToDate(): Date? {
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        dateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Null input returns null. Text that does not match the pattern makes parse throw a
        // ParseException.
        return this?.let { dateTimeFormat.parse(it) }
    }

    fun secondsToHoursMinutesSeconds(secondCount: Int): String {
        // The Long literal keeps large second counts from overflowing Int.
        val ms: Long = secondCount * 1000L
        val seconds: String = (secondCount % 60).toString().padStart(2, '0')
        val minutes: String = (TimeUnit.MILLISECONDS.toMinutes(ms) % 60).toString().padStart(2, '0')
        // Hours are left out entirely when zero
        val hours: String =
            TimeUnit.MILLISECONDS.toHours(ms).toString().let { if (it.length <= 2) { if (it == "0") null else it.padStart(2, '0') } else it }
                ?.plus(":") ?: ""

        return "$hours$minutes:$seconds"
    }

    @SuppressLint("SimpleDateFormat")
    fun Date.toLocalTimeHHmm(deviceTimezone: String = TimeZone.getDefault().id): String {
        // The calendar only carries the instant. The formatter's time zone decides which hour is
        // printed, so by default the UTC instant is shown in the device's local time.
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcCalendar.timeInMillis = this.time
        utcCalendar.timeZone = TimeZone.getTimeZone(deviceTimezone)

        val simpleDateFormat = SimpleDateFormat("HH:mm", uiDateLocale)
        simpleDateFormat.timeZone = utcCalendar.timeZone
        return simpleDateFormat.format(utcCalendar.time)
    }

    // Format - 1 July
    fun Date.toStringForUi(): String =
        SimpleDateFormat("d MMMM", uiDateLocale).format(this)

    // Format - 1 July, 2023
    fun Date.toStringForUi2(): String =
        SimpleDateFormat("d MMMM, yyyy", uiDateLocale).format(this)

    // Format - 05:00 • 1 July • 2026
    fun Date.toStringForUiFull(): String =
        SimpleDateFormat("HH:mm • d MMMM • yyyy", uiDateLocale).format(this)
}
