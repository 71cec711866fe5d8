package com.valvonix.partners.domain.country.repository

import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.domain.country.entity.Country
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

/**
 * Every country libphonenumber knows, keyed by its uppercase ISO code, with names in the app
 * language and flags under the config's icon URL. One shared instance.
 */
object CountriesRepository {

    private val _allCountries = MutableStateFlow<Map<String, Country>?>(null)
    val allCountries: StateFlow<Map<String, Country>?> = _allCountries.asStateFlow()

    /**
     * The countries a partner can name as the country they live in.
     */
    val locationCountries: StateFlow<Map<String, Country>?> get() = allCountries

    fun checkAndUpdateCountries() {
        if (_allCountries.value == null) {
            rebuildCountries(AppDataStoreInteractor().getLanguageOrDefault())
        }
    }

    fun rebuildCountries(lang: String) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val locale = Locale(lang)
        _allCountries.value = phoneUtil.supportedRegions
            .map { iso ->
                val region = Locale("", iso)
                Country(
                    countryCodeISO = iso,
                    countryName = region.getDisplayCountry(locale),
                    originalCountryName = region.getDisplayCountry(Locale.ENGLISH),
                    dialCode = phoneUtil.getCountryCodeForRegion(iso),
                    flagIconUrl = getCountryFlagIconUrl(iso)
                )
            }
            .sortedBy { it.countryName }
            .associateBy { it.countryCodeISO }
    }

    fun getCountryFlagIconUrl(countryIso2: String): String =
        "${ConfigInteractor().config.endPoint.iconUrl}flags/$countryIso2.svg"

    /**
     * The name in the app language of the country with this ISO code, else the name given.
     */
    fun getLocalizedCountryName(countryIso2: String, countryName: String): String =
        allCountries.value?.get(countryIso2.uppercase())?.countryName ?: countryName
}
