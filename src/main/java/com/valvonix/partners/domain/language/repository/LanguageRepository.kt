/*
 * Supplies fixed lists of language keys for speaker, banner and default choices, and sends a
 * chosen language to the server through the ApiUser network client. Each instance getter reads a
 * private companion list, so every repository instance returns the same list objects.
 * updateRemoteLocale turns a key into its ISO code before it calls the API.
 */
package com.valvonix.partners.domain.language.repository

import com.valvonix.partners.domain.language.entity.Languages
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiUser

class LanguageRepository :
    NetworkRepository<ApiUser>(ApiUser::class.java) {

    val speakersLanguages: List<String>
        get() = Companion.speakersLanguages

    val defaultLanguages: List<String>
        get() = Companion.defaultLanguages

    val bannerLanguages: List<String>
        get() = Companion.bannerLanguages

    /**
     * Callers pass a language key, not an ISO code, since Languages.map does the conversion here;
     * the call suspends until the ApiUser request returns.
     */
    suspend fun updateRemoteLocale(language: String) {
        api.updateOfficeLocale(Languages.map(language).isoCode)
    }

    companion object {
        /**
         * The order of keys in each list is kept as written and returned unchanged.
         */
        private val speakersLanguages = listOf(
            Languages.ENGLISH.key,
            Languages.FARSI.key,
            Languages.RUSSIAN.key,
            Languages.TURKISH.key,
            Languages.MALAY.key,
            Languages.INDONESIAN.key,
            Languages.VIETNAM.key,
            Languages.OTHER.key
        )

        private val bannerLanguages = listOf(
            Languages.ENGLISH.key,
            Languages.RUSSIAN.key,
            Languages.MALAY.key,
            Languages.KAZAKHSTAN.key,
            Languages.UZBEK.key,
            Languages.INDIA.key,
            Languages.FARSI.key
        )

        private val defaultLanguages = listOf(
            Languages.ENGLISH.key,
            Languages.FARSI.key,
            Languages.RUSSIAN.key
        )
    }
}
