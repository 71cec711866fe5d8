/*
 * Builds the webmaster level sheet's state once, at construction: a caption that joins a resource
 * string and the partner status with a space, plus the level list from PartnerInteractor.
 */
package com.valvonix.partners.common.bottom_sheet.webmaster_level

import com.valvonix.partners.R
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.home.domain.interactor.PartnerInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WebMasterLevelBottomSheetVM {

    private val partnerInteractor = PartnerInteractor()

    private val resourceInteractor = ResourceInteractor()

    private val _uiState = MutableStateFlow(initState())
    val uiState: StateFlow<WebMasterLevelUiState> = _uiState

    /**
     * Runs while _uiState is initialised, so both interactors must be declared above it; if they
     * were moved below, this call would read them before they are set.
     */
    private fun initState(): WebMasterLevelUiState {
        return WebMasterLevelUiState(
            text = "${resourceInteractor.getStringResource(R.string.current_level_remuneration)} ${partnerInteractor.getStatus()}",
            list = partnerInteractor.getWebmasterLevels()
        )
    }
}
