/*
 * Stores one promotions URL per language code and picks the one that matches a Languages value,
 * with English as the fallback.
 */
package com.valvonix.partners.domain.config.model

import com.valvonix.partners.domain.language.entity.Languages

data class ConfigPromotionsUrl(
    val en: String,
    val ru: String,
    val id: String,
    val `in`: String,
    val fa: String,
    val tr: String,
    val kk: String,
    val uz: String,
    val az: String,
    val ms: String,
    val hi: String,
    val vi: String,
    val th: String
) {
    /**
     * INDONESIAN reads the id field. DEFAULT, and through the else branch any other Languages
     * constant, returns en, so every language gets a URL.
     */
    fun getUrlForLanguage(language: Languages) = when (language) {
        Languages.ENGLISH -> en
        Languages.RUSSIAN -> ru
        Languages.KAZAKHSTAN -> kk
        Languages.UZBEK -> uz
        Languages.INDONESIAN -> id
        Languages.TURKISH -> tr
        Languages.FARSI -> fa
        Languages.INDIA -> hi
        Languages.VIETNAM -> vi
        Languages.THAILAND -> th
        Languages.AZERBAIJAN -> az
        Languages.MALAY -> ms
        Languages.DEFAULT -> en
        else -> en
    }
}
