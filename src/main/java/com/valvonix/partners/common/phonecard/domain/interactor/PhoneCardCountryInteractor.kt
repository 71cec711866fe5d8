/*
 * Keeps the selected phone-card country ISO code and lists the country keys that match a search
 * filter. Construction asks the countries repository to check and update its data. If no country
 * is selected yet, it picks one from the device network ISO, then the app language, then AF, but
 * only when the countries map is already non-empty. Filtering maps the repository's country flow
 * and matches the name, the original name or the formatted dial code, ignoring case.
 */
package com.valvonix.partners.common.phonecard.domain.interactor

import com.valvonix.partners.domain.country.repository.CountriesRepository
import com.valvonix.partners.domain.country.repository.CurrentCountryRepository
import com.valvonix.partners.domain.repository.getCountryToLanguageCodes
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.DeviceDataStoreInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PhoneCardCountryInteractor {
    internal val phoneInteractor = PhoneInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()
    private val deviceDataStoreInteractor = DeviceDataStoreInteractor()
    private val countriesRepository = CountriesRepository
    private val selectedCountryIdRepository = CurrentCountryRepository
    private val defaultCountryCodeISO = "AF"

    init {
        countriesRepository.checkAndUpdateCountries()

        checkAndInitCurrentCountry()
    }

    private fun checkAndInitCurrentCountry() {
        if (selectedCountryIdRepository.dataFlow.value == null) {
            initSelectedCountryId()
        }
    }

    /**
     * First prefers a country whose first listed language equals the app language, then any
     * country that lists that language anywhere, then AF. With no stored language it returns AF
     * straight away.
     */
    private fun getCountryIsoByAppLanguage(): String {
        appDataStoreInteractor.getLanguage()?.let { appLanguage ->
            val countryISOToLanguageMap = getCountryToLanguageCodes()
                .filter { it.value[0] == appLanguage }

            return countryISOToLanguageMap.keys.firstOrNull() ?: getCountryToLanguageCodes()
                .filter { it.value.contains(appLanguage) }
                .keys.firstOrNull() ?: defaultCountryCodeISO
        }

        return defaultCountryCodeISO
    }

    fun getCountryIdsFilteredFlow(filter: String?): Flow<List<String>?> {
        return countriesRepository.allCountries
            .map { countriesMap ->
                if (filter != null) {
                    // A null filter passes the map through unchanged. An empty filter keeps every
                    // country, since contains with an empty string is always true.
                    countriesMap?.filter { (_, country) ->
                        country.countryName.contains(filter, ignoreCase = true) ||
                                country.originalCountryName?.contains(filter, ignoreCase = true) == true ||
                                phoneInteractor.getCountryDialCodeFormatted(country.dialCode)
                                    .contains(filter, ignoreCase = true)
                    }
                } else {
                    countriesMap
                }
            }
            .map { it?.keys?.toList() }
    }

    val currentCountryCodeISO: String?
        get() = selectedCountryIdRepository.dataFlow.value

    val currentCountryCodeISOFlow: Flow<String?>
        get() = selectedCountryIdRepository.dataFlow

    internal fun initSelectedCountryId() {
        val countriesMap = countriesRepository.allCountries.value

        // With no countries loaded, nothing is stored and the selection stays null until this is
        // called again.
        if (countriesMap.isNullOrEmpty()) {
            return
        }

        val countryIso = deviceDataStoreInteractor.getNetworkCountryIso()
            ?: getCountryIsoByAppLanguage()

        selectedCountryIdRepository.setData(
            countriesMap.values.find {
                // The match ignores case, but the stored value is the map entry's own code. For
                // example, a network ISO of "de" stores "DE" if the entry uses that casing. With
                // no match, AF is stored even if the map has no AF entry.
                it.countryCodeISO.uppercase() == countryIso.uppercase()
            }?.countryCodeISO ?: defaultCountryCodeISO
        )
    }

    fun setCurrentCountryISO(countryCodeISO: String) {
        selectedCountryIdRepository.setData(countryCodeISO)
    }
}
