/*
 * Carries the sheet's texts and the confirm callback the sheet invokes.
 */
package com.valvonix.partners.restrict_country.presentation

data class RestrictCountryBottomSheetUiState(
    val title: String,
    val subtitle: String,
    val confirmButtonTitle: String,
    val onClickConfirm: () -> Unit
)
