/*
 * Holds the state of a country-code picker screen: five flags for loading, refresh, skeleton,
 * error and empty filter results; the country list; an optional current-location country; and
 * callbacks for back, search and country click.
 */
package com.valvonix.partners.common.country.presentation

import com.valvonix.partners.domain.country.entity.Country

data class SelectCountryCodeScreenUiState(
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val isError: Boolean,
    val isShowEmptyFilter: Boolean,
    val countries: List<Country>,
    val onBack: () -> Unit,
    val onSearch: (String) -> Unit,
    val onClickCountry: (Country) -> Unit,
    val currentLocationCountry: Country?
)

/**
 * Sample instance with every flag false, no countries, no location and no-op callbacks. Its
 * unnamed arguments bind in declaration order.
 */
val testSelectCountryCodeScreenUiState = SelectCountryCodeScreenUiState(
    false,
    false,
    false,
    false,
    false,
    emptyList(),
    onClickCountry = ::noopCountryClick,
    onSearch = ::noopSearch,
    onBack = ::noopBack,
    currentLocationCountry = null,
)

private fun noopCountryClick(country: Country) {
    //Nothing
}

private fun noopSearch(string: String) {
    //Nothing
}

private fun noopBack() {
    //Nothing
}
