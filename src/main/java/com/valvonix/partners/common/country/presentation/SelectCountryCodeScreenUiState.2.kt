package com.valvonix.partners.common.country.presentation

import com.valvonix.partners.domain.country.entity.Country

/**
 * Fixed sample state: every flag off, no countries, no current country, and callbacks that do
 * nothing.
 */
val testSelectCountryCodeScreenUiState = SelectCountryCodeScreenUiState(
    false,
    false,
    false,
    false,
    false,
    emptyList(),
    onCountryClick = ::noopCountryClick,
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
