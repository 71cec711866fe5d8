/*
 * Shows a bottom sheet telling the user to contact support to change identity documents, with one
 * row for a support email and one for a support Telegram handle. The public composable creates the
 * view model, collects its uiStateFlow as Compose state and passes each snapshot to the internal
 * overload. That overload only draws from the state and forwards its callbacks to the cells. The
 * previews render the stateful entry point inside AppTheme under several locales and widths.
 */
package com.valvonix.partners.profile.presentation.document.bs.change_verify_doc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ChangeDocumentVerificationBottomSheet() {
    // remember keeps one view model instance across recompositions; without it every recomposition
    // would construct a fresh one and its flow.
    val vm = remember { ChangeDocumentVerificationBottomSheetVM() }
    // Each new emission of the flow updates this delegated value and recomposes the sheet with the
    // new snapshot.
    val state by vm.uiStateFlow.collectAsState()
    ChangeDocumentVerificationBottomSheet(state)
}

/**
 * Stateless overload: all data and actions arrive in the state, so a caller can render it with a
 * ready-made value such as testChangeDocumentVerificationBottomSheetUiState and no view model.
 */
@Composable
internal fun ChangeDocumentVerificationBottomSheet(state: ChangeDocumentVerificationBottomSheetUiState) {
    Column(
        modifier = Modifier
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.to_change_your_identity_documents_contact_support),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTagAndId("ChangeDocumentVerificationBottomSheet.Text.Title"),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.headlineSemiBold,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Email row with two separate actions: tapping the cell calls onClickSupportEmail,
            // while tapping the trailing copy icon calls onClickSupportEmailCopy.
            ActiveCell(
                ActiveCellUiState(
                    cellText = CellTextUiState(
                        label = state.supportEmail,
                    ),
                    startImage = CellStartImageUiState.Icon(
                        enabled = true,
                        iconResId = R.drawable.ic_ds_letter,
                        iconTint = AppThemeParam.colors.iconsSecondary,
                    ),
                    cellEnd = CellEndUiState.Icon(
                        iconResId = R.drawable.ic_ds_copy,
                        iconTint = AppThemeParam.colors.controlsTertiaryActive,
                        onClick = state.onClickSupportEmailCopy
                    ),
                    onClick = state.onClickSupportEmail,
                )
            )
            // Telegram row reacts only to a tap on the whole cell, because its trailing icon is
            // built from the default arguments of CellEndUiState.Icon with no click handler
            // passed.
            ActiveCell(
                ActiveCellUiState(
                    cellText = CellTextUiState(
                        label = state.supportTelegram,
                    ),
                    startImage = CellStartImageUiState.Icon(
                        enabled = true,
                        iconResId = R.drawable.ic_ds_telegram,
                        iconTint = AppThemeParam.colors.iconsSecondary,
                    ),
                    cellEnd = CellEndUiState.Icon(),
                    onClick = state.onClickSupportTelegram,
                )
            )
        }
    }
}

/**
 * Four previews cover Russian, Persian (a right-to-left locale), and Russian at 360dp and 600dp
 * widths to check wrapping of the title and labels.
 */
@Preview(
    group = "ChangeDocumentVerificationBottomSheet",
    locale = "ru",
    name = "ru",
)
@Preview(
    group = "ChangeDocumentVerificationBottomSheet",
    locale = "fa",
    name = "fa",
)
@Preview(
    group = "ChangeDocumentVerificationBottomSheet",
    locale = "ru",
    name = "small ru",
    widthDp = 360
)
@Preview(
    group = "ChangeDocumentVerificationBottomSheet",
    locale = "ru",
    name = "large ru",
    widthDp = 600
)
@Composable
private fun TestChangeDocumentVerificationBottomSheet() {
    AppTheme(
        false,
        false,
    ) {
        // Calls the stateful overload, so the preview builds the real view model instead of using
        // the test state.
        ChangeDocumentVerificationBottomSheet()
    }
}
