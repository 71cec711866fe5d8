package com.valvonix.partners.domain.language.entity

import java.util.Locale

/**
 * The app's languages: key is the app (Android resource) language code, isoCode the ISO 639-1
 * code the office and the country tables use. DEFAULT stands for any unknown code.
 */
enum class Languages(val key: String, val isoCode: String) {
    ENGLISH("en", "en"),
    RUSSIAN("ru", "ru"),
    KAZAKHSTAN("kk", "kk"),
    UZBEK("uz", "uz"),
    INDONESIAN("in", "id"),
    TURKISH("tr", "tr"),
    FARSI("fa", "fa"),
    INDIA("hi", "hi"),
    VIETNAM("vi", "vi"),
    THAILAND("th", "th"),
    AZERBAIJAN("az", "az"),
    MALAY("ms", "ms"),
    OTHER("other", "other"),
    DEFAULT("en", "en");

    val locale: Locale get() = Locale(key)

    companion object {
        fun map(code: String?): Languages =
            entries.firstOrNull { it.key == code?.lowercase() } ?: DEFAULT

        fun transformLocalToOffice(key: String?): String = map(key).isoCode

        fun transformOfficeToLocal(isoCode: String?): String =
            (entries.firstOrNull { it.isoCode == isoCode?.lowercase() } ?: DEFAULT).key
    }
}
