/*
 * Backs one row of a country-code picker by holding a UI state for a single ISO code. The state
 * starts as a skeleton placeholder and fills in the flag, name and dial code once the country flow
 * emits. Two coroutines launched in the given scope write to the same state flow: one fills in
 * country details and the other tracks whether this row's code is the current one.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog.item

import com.valvonix.partners.common.phonecard.domain.interactor.PhoneCardCountryInteractor
import com.valvonix.partners.common.phonecard.domain.interactor.PhoneInteractor
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.country.entity.Country
import com.valvonix.partners.domain.country.interactor.CountryInteractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Both collectors live as long as the passed coroutineScope, so the owner of that scope decides
 * when this row stops updating.
 */
internal class PhoneCountryCodeToggleItemVM(
    private val coroutineScope: CoroutineScope,
    private val countryCodeISO: String,
) {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val phoneCardCountryInteractor = PhoneCardCountryInteractor()
    private val countryInteractor = CountryInteractor()
    private val phoneInteractor = PhoneInteractor()

    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<PhoneCountryCodeToggleItemUiState> = _uiStateFlow.asStateFlow()

    init {
        subscribeRelatedData()
    }

    /**
     * For example, countryName "Germany" with originalCountryName "Deutschland" gives "Germany
     * (Deutschland)", while a null or empty original name gives just "Germany".
     */
    private fun getCountryNameFormatted(country: Country): String {
        val originalCountryName = country.originalCountryName

        return if (originalCountryName.isNullOrEmpty()) {
            country.countryName
        } else {
            "${country.countryName} ($originalCountryName)"
        }
    }

    /**
     * The placeholder strings are shown while isSkeleton is true, and onClick is already wired, so
     * the row can be picked before its data loads.
     */
    private fun initUiState(): PhoneCountryCodeToggleItemUiState {
        return PhoneCountryCodeToggleItemUiState(
            countryCodeISO = countryCodeISO,
            enabled = true,
            isSkeleton = true,
            iconUrl = "",
            countryNameFormatted = "XXXXXXXXXXXXX",
            dialCodeFormatted = "XX",
            isSelected = false,
            onClick = ::onClick,
        )
    }

    /**
     * The selection is stored first and the sheet is hidden afterwards.
     */
    private fun onClick() {
        phoneCardCountryInteractor.setCurrentCountryISO(countryCodeISO = countryCodeISO)
        coordinatorInteractor.hideBottomSheet()
    }

    private fun subscribeRelatedData() {
        coroutineScope.launch {
            countryInteractor.getCountryFlow(countryCodeISO = countryCodeISO)
                .collectLatest { country ->
                    _uiStateFlow.update {
                        // Rebuilding from initUiState would reset isSelected to false, so the
                        // current value is carried over because the other collector owns it.
                        if (country == null) {
                            // No country data: fall back to the placeholder state
                            initUiState().copy(isSelected = it.isSelected)
                        } else {
                            it.copy(
                                iconUrl = country.flagIconUrl,
                                countryNameFormatted = getCountryNameFormatted(country = country),
                                dialCodeFormatted = phoneInteractor.getCountryDialCodeFormatted(
                                    dialCode = country.dialCode,
                                ),
                                isSkeleton = false,
                            )
                        }
                    }
                }
        }

        // update does an atomic read-modify-write, so this collector and the country collector can
        // both write without dropping each other's fields.
        coroutineScope.launch {
            phoneCardCountryInteractor.currentCountryCodeISOFlow
                .collectLatest { currentCountryCodeISO ->
                    _uiStateFlow.update { it.copy(isSelected = countryCodeISO == currentCountryCodeISO) }
                }
        }
    }
}
