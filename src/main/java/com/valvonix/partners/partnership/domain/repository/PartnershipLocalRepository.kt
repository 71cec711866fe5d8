/*
 * Holds the currently selected partnership in memory so observers can react when it changes.
 */
package com.valvonix.partners.partnership.domain.repository

import com.valvonix.partners.partnership.domain.model.PartnerData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PartnershipLocalRepository {
    companion object {
        /**
         * Lives in the companion, so every instance shares one selection, which stays null until
         * setPartnership runs.
         */
        private val _selectedPartnership = MutableStateFlow<PartnerData?>(null)
    }

    val partnership: StateFlow<PartnerData?> = _selectedPartnership

    fun setPartnership(partnerData: PartnerData) {
        _selectedPartnership.update { partnerData }
    }
}
