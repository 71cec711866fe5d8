/*
 * Displays the restrict-country prompt as a bottom sheet with a single button that back cannot
 * close. The composable creates a RestrictCountryBottomSheetVM bound to the composition's
 * coroutine scope. It redraws from the VM's uiStateFlow, which supplies the title, subtitle and
 * button text. The confirm click chains the state's callback with the onConfirmClick passed in
 * through BottomSheetScreen.
 */
package com.valvonix.partners.restrict_country.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheet
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState
import com.valvonix.uikit.design_system.view.bottom_sheet.ButtonAction

@Composable
fun RestrictCountryBottomSheet(
    state: BottomSheetScreen.RestrictCountryBottomSheet
) {
    val scope = rememberCoroutineScope()
    // remember keeps one VM across recompositions. Without it, every recomposition would build a
    // fresh VM and state flow.
    val vm = remember {
        RestrictCountryBottomSheetVM(scope)
    }
    // Each emission recomposes the sheet, so the onClick lambda calls the newest onClickConfirm.
    val uiState by vm.uiStateFlow.collectAsState()
    // Back press is swallowed so the sheet can't be dismissed
    BackHandler {}
    Column(
        modifier = Modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The confirm click stores the "shown" flag through the VM, then runs the caller's action.
        BottomSheet(
            BottomSheetUiState.TitleSubtitleMessageTwoButton(
                title = uiState.title,
                subtitle = uiState.subtitle,
                action1 = ButtonAction(
                    title = uiState.confirmButtonTitle,
                    onClick = { uiState.onClickConfirm(); state.onConfirmClick() }
                )
            )
        )
    }
}
