package com.sdk.getidlib.app.common.objects
import com.sdk.obvizo.app.common.objects.TranslationKey

class Localization {

    companion object {
        /**
         * Словарь переводов переданный клиентом. Ключ - API ключ, значение - перевод
         */
        var translations: Map<String, String> = HashMap()
        var countries: Map<String, String> = HashMap()

        /**
         * Получения перевода по ключу
         */
        fun translation(key: TranslationKey): String {
            // Matches key names case-insensitively by linear scan, so if keys differ only in case,
            // whichever comes first in iteration order wins.
            for (entry in translations) {
                if (entry.key.lowercase() == key.name.lowercase()) {
                    return entry.value
                }
            }
            // Falls back to the built-in text when the client supplied no translation.
            return key.value
        }

        /**
         * Получение кода страны по переведенному имени
         */
        fun keyFromCountry(translatedName: String): String? {
            // This reverse lookup is exact and case-sensitive, so duplicate names yield the first
            // key in iteration order.
            for (entry in countries) {
                if (translatedName == entry.value) {
                    return entry.key
                }
            }
            return null
        }

        /**
         * Получение переведенного имени страны по ключу
         */
        fun translatedCountry(key: String): String? {
            return countries[key]
        }
    }
}
