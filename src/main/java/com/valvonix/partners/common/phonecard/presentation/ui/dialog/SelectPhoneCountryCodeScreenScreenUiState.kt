/*
 * Bundles the loading, refresh, skeleton, error and empty-filter flags, the country id list and
 * the back and search callbacks into one screen state.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog

data class SelectPhoneCountryCodeScreenScreenUiState(

    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val isError: Boolean,
    val isShowEmptyFilter: Boolean,

    val countryIds: List<String>,

    val onBack: () -> Unit,
    val onSearch: (String) -> Unit,

    )
