/*
 * Builds the text and confirm action for a restricted-country bottom sheet and exposes them as a
 * read-only state flow. The state is built once during construction and never replaced afterwards.
 * The title and subtitle insert the country name found by IP. Confirming launches a coroutine in
 * the caller's scope that passes true to setShowRestrictCountryBS.
 */
package com.valvonix.partners.restrict_country.presentation

import com.valvonix.partners.R
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.services.restrict_country.CheckRestrictCountryInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RestrictCountryBottomSheetVM(
    private val coroutineScope: CoroutineScope
) {

    private val resourceInteractor = ResourceInteractor()
    private val checkRestrictCountryInteractor = CheckRestrictCountryInteractor()

    /**
     * This must stay below both interactor fields. Property initializers run in declaration order,
     * and initUiState reads both fields, so moving this line up would use them before they are
     * set.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())

    val uiStateFlow: StateFlow<RestrictCountryBottomSheetUiState> = _uiStateFlow.asStateFlow()

    private fun getTitle(): String {
        val countryName = checkRestrictCountryInteractor.getCountryNameByIp()
        return resourceInteractor.getStringResource(R.string.restrict_country_title).format(countryName)
    }

    private fun getSubtitle(): String {
        val countryName = checkRestrictCountryInteractor.getCountryNameByIp()
        return resourceInteractor.getStringResource(R.string.restrict_country_subtitle).format(countryName)
    }

    private fun initUiState(): RestrictCountryBottomSheetUiState {
        return RestrictCountryBottomSheetUiState(
            title = getTitle(),
            subtitle = getSubtitle(),
            confirmButtonTitle = resourceInteractor.getStringResource(R.string.restrict_country_btn_confirm),
            onClickConfirm = ::onClickConfirm,
        )
    }

    private fun onClickConfirm() {
        coroutineScope.launch {
            checkRestrictCountryInteractor.setShowRestrictCountryBS(true)
        }
    }

}
