/*
 * Provides a fixed state with every flag false, no countries and no-op callbacks, for use by the
 * screen preview.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog

val testSelectPhoneCountryCodeScreenScreenUiState = SelectPhoneCountryCodeScreenScreenUiState(
    isLoading = false,
    isRefresh = false,
    isSkeleton = false,
    isError = false,

    countryIds = listOf(),

    isShowEmptyFilter = false,
    onBack = ::ignoreBack,
    onSearch = ::ignoreSearch
)

private fun ignoreSearch(query: String) {}
private fun ignoreBack() {}
