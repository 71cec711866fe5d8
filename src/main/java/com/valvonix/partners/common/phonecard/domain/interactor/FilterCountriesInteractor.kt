/*
 * Wraps the FilterCountriesRepository object, which holds the country filter text as a nullable
 * string. setFilter writes the text, clean resets it to null, and filterFlow exposes the
 * repository's StateFlow, so every instance reads and writes the same value.
 */
package com.valvonix.partners.common.phonecard.domain.interactor

import com.valvonix.partners.common.phonecard.domain.repository.FilterCountriesRepository
import kotlinx.coroutines.flow.StateFlow

class FilterCountriesInteractor {
    private val filterCountriesRepository = FilterCountriesRepository

    fun clean() {
        filterCountriesRepository.setData(null)
    }

    val filterFlow
        get(): StateFlow<String?> {
            if (filterCountriesRepository.dataFlow.value == null) {
                clean()
            }
            return filterCountriesRepository.dataFlow
        }

    fun setFilter(filter: String) {
        filterCountriesRepository.setData(filter)
    }
}
