/*
 * Writes a picked country into the registration UI state: its name fills the country select, its
 * flag icon URL is stored, and the select's state is set to SelectState.Empty.
 */
package com.valvonix.partners.auth.ui.registration

import com.valvonix.partners.domain.country.entity.Country
import com.valvonix.uikit.design_system.view.select.SelectState
import com.valvonix.uikit.design_system.view.select.SelectType
import kotlinx.coroutines.flow.update

/**
 * Applies the selected country to the registration UI state.
 */
internal class CountrySelectionCollector(
    private val vm: RegistrationPartnerScreenVM,
) {
    suspend fun emit(country: Country) {
        // update reapplies this copy until its compare-and-set succeeds, so concurrent changes to
        // other fields of the state are kept.
        vm._uiStateFlow.update {
            it.copy(
                selectedCountry = SelectType.Filled(
                    bodyText = country.countryName,
                ),
                selectedCountryIconUrl = country.flagIconUrl,
                selectedCountryState = SelectState.Empty,
            )
        }
    }
}
