package com.valvonix.partners.common.country.presentation

import com.valvonix.partners.domain.country.entity.Country

/**
 * The state flags are separate booleans, so nothing here stops several of them being true at once.
 */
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
