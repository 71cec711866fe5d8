/*
 * Exposes the partner list as a StateFlow and lets the UI open a request-info bottom sheet for a
 * chosen partner.
 */
package com.valvonix.partners.partnership.presentation.ui.partner_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.partnership.domain.interactor.PartnerInteractor
import com.valvonix.partners.partnership.domain.model.PartnerData
import com.valvonix.partners.partnership.domain.repository.Result

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PartnerListVM : ViewModel() {

    private val partnerInteractor = PartnerInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()

    /**
     * Eagerly starts collecting at construction, and collectors see Result.Loading until the
     * change stream first emits.
     */
    val state: StateFlow<Result<List<PartnerData>>> = partnerInteractor.getPartnerChanges()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * Runs after state is initialized because initializers and init blocks run in declaration
     * order, so the collector is already active when loading starts.
     */
    init {
        viewModelScope.launch {
            partnerInteractor.loadPartnerChanges()
        }
    }

    fun showBottomSheetInfo(partnerData: PartnerData) {
        partnerInteractor.setPartnership(partnerData)
        coordinatorInteractor.showBottomSheet(BottomSheetScreen.PartnershipRequestInfoBottomSheet)
    }
}
