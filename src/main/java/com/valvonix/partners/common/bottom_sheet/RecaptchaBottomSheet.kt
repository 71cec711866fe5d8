/*
 * Shows a warning bottom sheet built from one design-system component, filled with a title, a
 * subtitle and a button label taken from string resources. The composable keeps no state of its
 * own. Its only behaviour is the button, which calls the onClick callback carried by the screen
 * state, so whoever builds that state decides what happens next.
 */
package com.valvonix.partners.common.bottom_sheet

import androidx.activity.compose.BackHandler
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
import com.valvonix.uikit.design_system.view.bottom_sheet.ButtonAction
import com.valvonix.uikit.design_system.view.status_block.StateIconType

@Composable
fun RecaptchaBottomSheet(state: BottomSheetScreen.RecaptchaBottomSheet) {

    BackHandler(enabled = false, onBack = { })

    // Navigation bar padding keeps the sheet content clear of the system navigation bar.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.navigationBarsPadding()
    ) {
        // Arguments are positional, in this order: icon type, title, message, then the button
        // action.
        BottomSheet(
            uiState = BottomSheetUiState.IconTitleMessageButton(
                StateIconType.Warning,
                stringResource(R.string.recaptcha_low_score_bottom_sheet_title),
                stringResource(R.string.recaptcha_low_score_bottom_sheet_subtitle),
                ButtonAction(
                    stringResource(R.string.recaptcha_low_score_bottom_sheet_btn_title),
                    state.onClick
                )
            )
        )
    }
}
