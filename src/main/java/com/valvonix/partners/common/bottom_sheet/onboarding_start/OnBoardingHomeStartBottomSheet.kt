/*
 * Shows the onboarding start bottom sheet. The title and both button labels come from Compose
 * string resources, and the subtitle comes from a view model chosen by the screen's display type.
 * The outer screen state supplies both click handlers, so this composable only lays out the sheet
 * and passes taps on.
 */
package com.valvonix.partners.common.bottom_sheet.onboarding_start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheet
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState
import com.valvonix.uikit.design_system.view.bottom_sheet.ButtonAction
import com.valvonix.uikit.design_system.view.button.ButtonStyle

@Composable
fun OnBoardingHomeStartBottomSheet(uiStateOuter: BottomSheetScreen.OnBoardingHomeStart) {

    // Because remember has no key, the view model is built once per composition; if displayType
    // later changes at the same call site, no new view model is made and the subtitle stays the
    // same.
    val vm = remember { OnBoardingHomeStartBottomSheetVM(uiStateOuter.displayType) }
    val vmUiState = vm.uiState.collectAsState().value

    Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // The first button runs onClickAction and the ghost-styled second button runs
        // onClickClose; the test tags let UI tests find each button.
        BottomSheet(
                BottomSheetUiState.TitleSubtitleMessageTwoButton(
                        title = stringResource(R.string.onboarding_home_start_bs_title),
                        subtitle = vmUiState.subtitle,
                        action1 = ButtonAction(
                                title = stringResource(R.string.onboarding_home_start_bs_btn_title),
                                onClick = uiStateOuter.onClickAction,
                                testTag = "OnBoardingHomeStartBottomSheet.Button.Ok"
                        ),
                        action2 = ButtonAction(
                                title = stringResource(R.string.close),
                                onClick = uiStateOuter.onClickClose,
                                buttonStyle = ButtonStyle.GHOST,
                                testTag = "OnBoardingHomeStartBottomSheet.Button.Close"
                        )
                )
        )
    }
}
