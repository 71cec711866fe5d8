/*
 * Adapts the OnBoardingHomeEnd coordinator state to the design-system BottomSheet. Three string
 * resources and the state's onClickAction are packed into a BottomSheetUiState.Common. The
 * wrapping Column only adds navigation-bar padding.
 */
package com.valvonix.partners.common.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheet
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState

@Composable
fun OnBoardingHomeEndBottomSheet(
    uiState: BottomSheetScreen.OnBoardingHomeEnd
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.navigationBarsPadding()
    ) {
        // The title, message and button label are fixed resources. Only btnAction comes from
        // uiState, so this is the single path back to the coordinator.
        BottomSheet(
            BottomSheetUiState.Common(
                title = stringResource(R.string.onboarding_home_end_title),
                message = stringResource(R.string.onboarding_home_end_subtitle),
                btnTitle = stringResource(R.string.onboarding_home_btn_complete),
                btnAction = uiState.onClickAction
            )
        )
    }
}
