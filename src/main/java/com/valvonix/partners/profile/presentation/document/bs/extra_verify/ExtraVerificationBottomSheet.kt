/*
 * Renders a bottom sheet with a title, subtitle, message and two buttons, and routes each button
 * to a private handler that drives ExtraVerificationBottomSheetVM. The verify button hides the
 * sheet and then asks the view model to open document verification, while the close button only
 * hides it. Both handlers share one view model instance.
 */
package com.valvonix.partners.profile.presentation.document.bs.extra_verify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheet
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState
import com.valvonix.uikit.design_system.view.bottom_sheet.ButtonAction

@Composable
fun ExtraVerificationBottomSheet() {
    // remember keeps one view model across recompositions; without it every recomposition would
    // build a new one with fresh interactors.
    val vm = remember { ExtraVerificationBottomSheetVM() }

    Column(
        modifier = Modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BottomSheet(
            BottomSheetUiState.TitleSubtitleMessageTwoButton(
                stringResource(R.string.extra_verification_bs_title),
                stringResource(R.string.extra_verification_bs_subtitle),
                stringResource(R.string.extra_verification_bs_message),
                ButtonAction(
                    stringResource(R.string.extra_verification_bs_btn1_title),
                    { onVerifyButtonClick(vm) }
                ),
                ButtonAction(
                    stringResource(R.string.extra_verification_bs_btn2_title),
                    { onCloseButtonClick(vm) }
                )
            )
        )
    }
}

/**
 * Hiding runs first, so the sheet closes even when openDocumentVerification adds no screen.
 */
private fun onVerifyButtonClick(vm: ExtraVerificationBottomSheetVM) {
    vm.close()
    vm.openDocumentVerification()
}

private fun onCloseButtonClick(vm: ExtraVerificationBottomSheetVM) {
    vm.close()
}
