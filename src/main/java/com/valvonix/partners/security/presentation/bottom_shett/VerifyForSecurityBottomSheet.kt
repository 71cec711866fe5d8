/*
 * Shows a bottom sheet saying the account is not verified, with one button that passes control to
 * the view model, which closes the sheet and routes toward verification. Title, message and button
 * label all come from string resources.
 */
package com.valvonix.partners.security.presentation.bottom_shett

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

@Composable
fun VerifyForSecurityBottomSheet() {
    // remember keeps one view model across recompositions, so its interactors are not rebuilt on
    // every redraw.
    val vm = remember { VerifyForSecurityBottomSheetVM() }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.navigationBarsPadding()
    ) {
        BottomSheet(
            uiState = BottomSheetUiState.Common(
                title = stringResource(id = R.string.auth_2fa_bs_no_verify_title),
                message = stringResource(id = R.string.auth_2fa_bs_no_verify_message),
                btnTitle = stringResource(id = R.string.auth_2fa_bs_no_verify_btn_title),
                btnAction = { vm.navigateToVerifyStep() }
            )
        )
    }
}
