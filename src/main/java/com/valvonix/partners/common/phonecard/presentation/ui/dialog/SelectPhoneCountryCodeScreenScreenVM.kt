/*
 * View model for the screen that picks a phone country code. It clears the search filter, then
 * follows the filter text into the filtered stream of country ids and copies each result into its
 * UI state. The state carries onBack and onSearch, so the UI sends back navigation to the
 * coordinator and search text to the filter through it.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog

import com.valvonix.partners.common.phonecard.domain.interactor.FilterCountriesInteractor
import com.valvonix.partners.common.phonecard.domain.interactor.PhoneCardCountryInteractor
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.country.interactor.CountryInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SelectPhoneCountryCodeScreenScreenVM(
    private val coroutineScope: CoroutineScope,
) {
    private val countryInteractor = CountryInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val phoneCardCountryInteractor = PhoneCardCountryInteractor()
    private val filterCountriesInteractor = FilterCountriesInteractor()

    /**
     * Declared above the init block, so it exists before the subscription first updates it.
     */
    private val _uiStateFlow: MutableStateFlow<SelectPhoneCountryCodeScreenScreenUiState> =
        MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<SelectPhoneCountryCodeScreenScreenUiState> =
        _uiStateFlow.asStateFlow()

    init {
        // Clearing runs before subscribing, so the first filter value collected is the cleared
        // one.
        clearFilter()
        subscribeRelatedData()
    }

    private fun clearFilter() {
        filterCountriesInteractor.clean()
    }

    private fun initUiState(): SelectPhoneCountryCodeScreenScreenUiState {
        return SelectPhoneCountryCodeScreenScreenUiState(
            false,
            false,
            true,
            false,
            false,
            emptyList(),
            ::onBack,
            ::onSearch,
        )
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    /**
     * Sets only the filter; new results arrive through the subscription in subscribeRelatedData.
     */
    private fun onSearch(searchText: String) {
        filterCountriesInteractor.setFilter(searchText)
    }

    /**
     * Example: null ids give isSkeleton true, isShowEmptyFilter false and an empty list; an empty
     * list gives isSkeleton false and isShowEmptyFilter true.
     */
    private fun subscribeRelatedData() {
        coroutineScope.launch {
            // collectLatest cancels the inner list collection when new text arrives, so results
            // for older text never overwrite newer ones.
            filterCountriesInteractor.filterFlow
                .collectLatest { searchText ->
                    phoneCardCountryInteractor.getCountryIdsFilteredFlow(searchText)
                        .collectLatest { countryIds ->
                            // a null list means the countries are still loading
                            _uiStateFlow.update { prev ->
                                prev.copy(
                                    isSkeleton = countryIds == null,
                                    isShowEmptyFilter = countryIds?.isEmpty() == true,
                                    countryIds = countryIds ?: listOf(),
                                )
                            }
                        }
                }
        }
    }
}
