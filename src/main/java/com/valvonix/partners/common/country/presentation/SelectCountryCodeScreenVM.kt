/*
 * View model for a country-code picker screen. It builds the first UI state with callbacks bound
 * to its own methods, resets the search filter, then starts two IO collectors: one turns each
 * filter text into a filtered country list and the other mirrors the current location country.
 * Typing a search pushes text into the filter interactor, which drives the first collector again.
 * Tapping a country stores it as the current location country and navigates back.
 */
package com.valvonix.partners.common.country.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.common.phonecard.domain.interactor.FilterCountriesInteractor
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.country.entity.Country
import com.valvonix.partners.domain.country.interactor.CountryInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectCountryCodeScreenVM : ViewModel() {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val countryInteractor = CountryInteractor()
    private val filterCountriesInteractor = FilterCountriesInteractor()

    /**
     * initUiState reads countryInteractor, so this property must stay declared after
     * countryInteractor or it would read an uninitialized field.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<SelectCountryCodeScreenUiState> = _uiStateFlow.asStateFlow()

    init {
        // The filter is reset before the collector below starts reading filterFlow.
        clearFilter()
        subscribeRelatedData()
    }

    private fun clearFilter() = filterCountriesInteractor.clean()

    /**
     * Only the third flag (the skeleton) starts true, until the first emission below brings the countries.
     */
    private fun initUiState() = SelectCountryCodeScreenUiState(
        false,
        false,
        true,
        false,
        false,
        emptyList(),
        currentLocationCountry = countryInteractor.currentLocationCountry.value,
        onClickCountry = ::onClickCountry,
        onSearch = ::onSearch,
        onBack = ::onBack,
    )

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onClickCountry(country: Country) {
        // The choice is stored before navigating back, so the previous screen can read the new
        // country.
        countryInteractor.setCurrentLocationCountry(country)
        coordinatorInteractor.onBack()
    }

    private fun onSearch(searchText: String) {
        filterCountriesInteractor.setFilter(searchText)
    }

    private fun subscribeRelatedData() {
        viewModelScope.launch(Dispatchers.IO) {
            val filterFlow = filterCountriesInteractor.filterFlow
            // collectLatest cancels the inner list collection when new filter text arrives, so an
            // older query never overwrites a newer one.
            filterFlow.collectLatest {
                val countries = countryInteractor.getLocationCountriesFilteredFlow(it)
                countries.collectLatest {
                    // A null list sets the error flag and an empty one sets the empty-filter flag;
                    // for example, text with no match gives isError false, isShowEmptyFilter true
                    // and no countries.
                    _uiStateFlow.update { ui ->
                        ui.copy(
                            isSkeleton = false,
                            isError = it == null,
                            isShowEmptyFilter = it?.isEmpty() == true,
                            countries = it ?: listOf()
                        )
                    }
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Null values are dropped, so a missing country never overwrites the value set in
            // initUiState.
            val currentCountry = countryInteractor.currentLocationCountry.filterNotNull()
            currentCountry.collectLatest {country ->
                _uiStateFlow.update { it.copy(currentLocationCountry = country) }
            }

        }
    }
}
