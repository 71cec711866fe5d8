package com.sdk.obvizo.utils

/**
 * Currently it depends on providing best matched language in the following
 * order:
 * 1. exact match
 * 2. Chinese script or region specific matches
 * 3. partial match with same language
 * 4. fallback on english
 */
object LocaleChooser {

    /**
     * Makes "zh-Hant-TW" and "zh_hant_tw" compare equal.
     */
    private fun normalized(code: String) = code.replace("-", "_").lowercase()

    /**
     * Compares normalized tags (and locales) against markers.
     */
    private fun isLocaleContainsOneOf(locale: String, markers: List<String>): Boolean {
        val normalizedMarkers = markers.map { normalized(it) }
        // A marker must equal a whole subtag. For example, "CN" matches "zh_cn".
        val markersSet = normalizedMarkers intersect normalized(locale).split("_")
        return markersSet.isNotEmpty()
    }

    private fun isSimplifiedChinese(locale: String): Boolean {
        // An explicit script outweighs the region, so "zh-Hant-CN" counts as traditional, not
        // simplified.
        if (normalized(locale).contains(normalized("Hant"))) return false
        return isLocaleContainsOneOf(locale, listOf("Hans", "CN", "SG", "MY"))
    }

    private fun isTraditionalChinese(locale: String): Boolean {
        if (normalized(locale).contains(normalized("Hans"))) return false
        return isLocaleContainsOneOf(locale, listOf("Hant", "TW", "HK", "MO"))
    }

    private fun getChineseBestMatch(locale: String, supported: List<String>) = when {
        isTraditionalChinese(locale) -> supported.find { isTraditionalChinese(it) }
        isSimplifiedChinese(locale) -> supported.find { isSimplifiedChinese(it) }
        else -> null
    }

    /**
     * Returns best matched language based on provided locale tag and supported language.
     */
    fun getBestMatch(preferred: String, supported: List<String>): String {
        // The "en" fallback is returned even when supported does not list it.
        if (preferred.length < 2) return "en"

        // Supported entries shorter than two characters are ignored.
        val preferredLanguages = supported.filter { it.length >= 2 }
        if (preferredLanguages.isEmpty()) return "en"

        val preferredLocale = normalized(preferred)
        // Takes the first two characters as the language, e.g. "pt-BR" gives "pt".
        val preferredLanguage = preferredLocale.take(2)

        // First, try exact match
        val fullMatch = preferredLanguages.find {
            normalized(it) == preferredLocale
        }
        fullMatch?.let { return it }

        // Language match in case of Chinese
        if (preferredLanguage == "zh") {
            getChineseBestMatch(preferredLocale, preferredLanguages)?.let {
                return it
            }
        }

        // Next, find first language match by prefix
        val languageMatch = preferredLanguages.find {
            // Picks the first entry in supported order. For example, "pt-BR" against ["pt-PT",
            // "en"] gives "pt-PT", returned as written.
            normalized(it).startsWith(preferredLanguage)
        }
        languageMatch?.let { return it }

        return "en"
    }
}
