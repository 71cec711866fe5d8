/*
 * Shows a Material 3 date picker in a full-width column and makes it use Latin digits for Farsi
 * locales by giving it an adjusted copy of the configuration. The copied configuration is provided
 * through LocalConfiguration, and its language tags key the picker, so a change of locale set
 * rebuilds the picker state. Each selected day is moved from UTC midnight to local midnight and
 * passed to state.onChangeDate only when its day, month or year differs from state.selectedDate.
 */
package com.valvonix.partners.common.bottom_sheet.data_picker

import android.annotation.SuppressLint
import android.os.Build
import android.os.LocaleList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.uikit.design_system.theme.AppThemeParam
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.content.res.Configuration

@SuppressLint("LocalContextConfigurationRead")
@Composable
fun DataPickerBottomSheet(state: BottomSheetScreen.DataPickerBottomSheet) {
    val context = LocalContext.current
    val resources = LocalResources.current
    val configuration =
        remember(context, resources) {
            // Works on a copy so that setting locales below leaves the configuration held by the
            // context's resources untouched.
            val configuration = Configuration(context.resources.configuration)

            // From API 24 every locale in the list is mapped in order; older versions carry only
            // the single primary locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(
                    LocaleList(
                        *Array(resources.configuration.locales.size()) { index ->
                            withLatinDigitsForFarsi(resources.configuration.locales[index])
                        },
                    ),
                )
            } else {
                configuration.setLocale(
                    withLatinDigitsForFarsi(resources.configuration.locale),
                )
            }

            configuration
        }
    // The joined language tags change whenever the adjusted locales do; for example, a Farsi tag
    // of fa-IR becomes fa-IR-u-nu-latn.
    val key =
        remember(configuration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales.toLanguageTags()
            } else {
                configuration.locale.toLanguageTag()
            }
        }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // Remembered without keys, so it is built once and later changes to maxDateMillis or
        // maxYear are not picked up; when maxDateMillis is null every date is allowed and maxYear
        // is ignored.
        val selectableDate =
            remember {
                state.maxDateMillis?.let { maxDate ->
                    object : SelectableDates {
                        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                            // The bound is inclusive and is compared against the UTC-midnight
                            // millis the picker uses for each day.
                            return utcTimeMillis <= maxDate
                        }

                        override fun isSelectableYear(year: Int): Boolean {
                            return state.maxYear?.let { maxYear ->
                                year <= maxYear
                            } ?: true
                        }
                    }
                } ?: DatePickerDefaults.AllDates
            }

        // The picker formats month names and numbers from this configuration, which is how the
        // Latin-digit locale reaches it.
        CompositionLocalProvider(LocalConfiguration provides configuration) {
            // Recreate the picker whenever the locale set changes
            key(key) {
                // The initial values are read only when the state is created, so after a locale
                // change the new state starts again from the values in state.
                val datePickerState =
                    rememberDatePickerState(
                        initialSelectedDateMillis = state.selectedDateMillis,
                        initialDisplayedMonthMillis = state.initialDisplayedMonthMillis,
                        yearRange = state.intRage,
                        selectableDates = selectableDate,
                    )

                // Runs on first composition with the initial selection and again each time the
                // selected millis change.
                LaunchedEffect(datePickerState.selectedDateMillis) {
                    datePickerState.selectedDateMillis?.let { selectedDateMillis ->
                        // The picker gives the day as UTC midnight; the same day at local
                        // midnight keeps the calendar below and the reported date on that day.
                        val selectedDate = Date.from(
                            Instant.ofEpochMilli(selectedDateMillis).atOffset(ZoneOffset.UTC).toLocalDate()
                                .atStartOfDay(ZoneId.systemDefault()).toInstant()
                        )
                        // Calendar.getInstance uses the default time zone, matching the zone used
                        // above, so the fields read back are the local day.
                        val calendar =
                            Calendar.getInstance().apply {
                                time = selectedDate
                            }
                        // Calendar.MONTH is zero-based while java.time months run from 1 to 12;
                        // March gives 2 here, and adding 1 makes 3 to match.
                        val condition =
                            (
                                state.selectedDate?.dayOfMonth !=
                                    calendar.get(Calendar.DAY_OF_MONTH)
                            ) ||
                                (
                                    state.selectedDate
                                        ?.month
                                        ?.value !=
                                        calendar.get(Calendar.MONTH) + 1
                                ) ||
                                (
                                    state.selectedDate?.year !=
                                        calendar.get(Calendar.YEAR)
                                )
                        // When the picked day equals the stored date, no callback is made, so the
                        // initial selection does not report a date that is already held.
                        if (condition || state.selectedDate == null) {
                            state.onChangeDate(selectedDate)
                        }
                    }
                }
                // With no title or headline and the mode toggle hidden, only the calendar itself
                // is shown.
                DatePicker(
                    state = datePickerState,
                    colors =
                    DatePickerDefaults.colors().copy(
                        containerColor = AppThemeParam.colors.backgroundPrimaryElevated,
                    ),
                    title = null,
                    headline = null,
                    showModeToggle = false,
                    focusRequester = null,
                )
            }
        }
    }
}

/**
 * Adds the Unicode number-system keyword latn to Farsi locales, so "fa" becomes fa-u-nu-latn;
 * locales in any other language are returned unchanged.
 */
private fun withLatinDigitsForFarsi(locale: Locale): Locale {
    if (locale.language != "fa") {
        return locale
    }

    return Locale.Builder()
        .setLocale(locale)
        .setUnicodeLocaleKeyword("nu", "latn")
        .build()
}
