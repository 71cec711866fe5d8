/*
 * Exposes country data from two repositories as flows: per-code lookup, a language-to-country
 * mapping, name-filtered location countries, and the current-location country. Creating an
 * instance asks the countries repository to check and update its countries. getCountryByLanguage
 * reads the current snapshot of allCountries rather than waiting on the flow, so it returns null
 * while that snapshot is null or lacks the chosen code.
 */
package com.valvonix.partners.domain.country.interactor

import com.valvonix.partners.domain.country.entity.Country
import com.valvonix.partners.domain.country.repository.CountriesRepository
import com.valvonix.partners.domain.country.repository.CurrentLocationCountryRepository
import com.valvonix.partners.domain.language.entity.Languages
import com.valvonix.partners.domain.repository.getCountryToLanguageCodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class CountryInteractor {

    private val countriesRepository = CountriesRepository
    private val locationCountryRepository = CurrentLocationCountryRepository

    init {
        // Runs again for every new instance.
        countriesRepository.checkAndUpdateCountries()
    }

    val currentLocationCountry: StateFlow<Country?> get() {
        return locationCountryRepository.dataFlow
    }

    fun setCurrentLocationCountry(country: Country?) {
        locationCountryRepository.setData(country)
    }

    fun getCountryFlow(countryCodeISO: String): Flow<Country?> {
        return countriesRepository.allCountries
            .map {
                it?.get(countryCodeISO)
            }
    }

    fun getCountryByLanguage(languageCodeISO: String): Country? {
        // The OTHER language gets a placeholder country with empty fields and the "NOFLAG" flag
        // icon.
        if (languageCodeISO == Languages.OTHER.isoCode) {
            return Country("", "", "", 0, countriesRepository.getCountryFlagIconUrl("NOFLAG"))
        }

        // Prefer a country whose primary language matches, then any country that speaks it
        val countriesForLang = getCountryToLanguageCodes().filterValues { it[0] == languageCodeISO }
        // The first key in the map's iteration order wins; if neither search finds a key, the
        // lookup below returns null.
        val mostGenericISO2Code = countriesForLang.keys.firstOrNull()
            ?: getCountryToLanguageCodes().filterValues { it.contains(languageCodeISO) }.keys.firstOrNull()
        return countriesRepository.allCountries.value?.get(mostGenericISO2Code)
    }

    fun getLocationCountriesFilteredFlow(filter: String?): Flow<List<Country>?> {
        return countriesRepository.locationCountries.map { countries ->
            if (filter == null) {
                countries
            } else {
                // Matching is case-sensitive; a null originalCountryName leaves only countryName
                // to match.
                countries?.filter { country ->
                    country.value.countryName.contains(filter)
                            || country.value.originalCountryName?.contains(filter) == true
                }
            }
        }.map {
            // Keeps only the countries, in the map's order, and drops their keys.
            it?.values?.toList()
        }
    }

    fun rebuildCountries(lang: String) {
        countriesRepository.rebuildCountries(lang)
    }
}
