/*
 * Holds the one text value the onboarding start sheet takes from its view model.
 */
package com.valvonix.partners.common.bottom_sheet.onboarding_start

data class OnBoardingHomeStartBottomSheetUiState(
        val subtitle: String
)
