/*
 * Picks the sheet subtitle from the display type once, during construction, and exposes it as a
 * read-only state flow that nothing here updates.
 */
package com.valvonix.partners.common.bottom_sheet.onboarding_start

import com.valvonix.partners.R
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.onboarding.entity.DisplayType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OnBoardingHomeStartBottomSheetVM(
        private val displayType: DisplayType,
) {

    private val resourceInteractor = ResourceInteractor()

    /**
     * init() runs while this property is being initialised, so resourceInteractor must stay
     * declared above it.
     */
    private val _uiState = MutableStateFlow(
            init()
    )
    val uiState: StateFlow<OnBoardingHomeStartBottomSheetUiState> = _uiState


    private fun init(): OnBoardingHomeStartBottomSheetUiState {
        // As an expression, this when must cover every DisplayType, so a new value will not
        // compile until it gets a subtitle here.
        val subtitle = when (displayType) {
            DisplayType.FIRST_TIME -> {
                resourceInteractor.getStringResource(R.string.onboarding_home_start_bs_subtitle_2)
            }
            DisplayType.SUBSEQUENT -> {
                resourceInteractor.getStringResource(R.string.onboarding_home_start_bs_subtitle)
            }
        }

        return OnBoardingHomeStartBottomSheetUiState(
                subtitle = subtitle
        )
    }
}
