/*
 * Renders a contact card that lists the support chat options. The stateful entry point creates a
 * view model, collects its state flow and passes each snapshot to the stateless overload. That
 * overload draws a card whose column always shows the Chat2Desk row and adds the Telegram and
 * WhatsApp rows only when their phone values are non-null. Each row forwards its click to a
 * callback carried in the state, so the view holds no logic beyond these null checks. Previews
 * wrap a sample in the app theme across locales and widths.
 */
package com.valvonix.partners.chat.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState

@Composable
fun ContactUsView() {
    // remember keeps one view model across recompositions; without it, every recomposition would
    // build a fresh view model, rerun its interactor lookups and restart collection of a new flow.
    // It is still rebuilt if this composable leaves and re-enters composition.
    val viewModel = remember { ContactUsViewVM() }
    // The delegated state makes this composable recompose whenever the flow emits a new
    // ContactusViewUiState.
    val uiState by viewModel.uiStateFlow.collectAsState()

    ContactUsView(uiState)
}

/**
 * Takes a ready-made state, so the card can be drawn without the view model.
 */
@Composable
internal fun ContactUsView(
    state: ContactusViewUiState
) {
    Card(
        uiState = CardUiState(
            paddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The Chat2Desk row has no condition and is always first; its click goes
                    // straight to state.onClickChat2Desk.
                    ActiveCell(
                        uiState = ActiveCellUiState(
                            isNeedDownDivider = true,
                            isSkeleton = false,
                            startImage = CellStartImageUiState.Custom(enabled = true, content = { m, s ->
                                chat2DeskIconContent(m, s)
                            }),
                            cellText = CellTextUiState(
                                label = stringResource(R.string.chat_2_desk_live_chat_support)
                            ),
                            cellEnd = CellEndUiState.Icon(
                                iconResId = R.drawable.ic_ds_arrow_right
                            ),
                            enabled = true,
                            onClick = state.onClickChat2Desk
                        )
                    )
                    // A null telegramPhone means the locale's support contact has no Telegram
                    // value, so the row is skipped. The click handler reads the same value again
                    // and does nothing when it is null.
                    if (state.telegramPhone != null) {
                        ActiveCell(
                            uiState = ActiveCellUiState(
                                isNeedDownDivider = true,
                                isSkeleton = false,
                                startImage = CellStartImageUiState.Custom(enabled = true, content = { m, s ->
                                    telegramIconContent(m, s)
                                }),
                                cellText = CellTextUiState(
                                    label = stringResource(R.string.telegram_live_chat_support)
                                ),
                                cellEnd = CellEndUiState.Icon(
                                    iconResId = R.drawable.ic_ds_arrow_right
                                ),
                                enabled = true,
                                onClick = state.onClickTelegram
                            )
                        )
                    }
                    // whatsAppPhone is null either when the locale has no WhatsApp contact or when
                    // the WhatsApp partner feature is not allowed. In both cases the row is
                    // skipped. All three rows pass isNeedDownDivider = true, whichever row ends up
                    // last.
                    if (state.whatsAppPhone != null) {
                        ActiveCell(
                            uiState = ActiveCellUiState(
                                isNeedDownDivider = true,
                                isSkeleton = false,
                                startImage = CellStartImageUiState.Custom(enabled = true, content = { m, s ->
                                    whatsappIconContent(m, s)
                                }),
                                cellText = CellTextUiState(
                                    label = stringResource(R.string.whats_app_live_chat_support)
                                ),
                                cellEnd = CellEndUiState.Icon(
                                    iconResId = R.drawable.ic_ds_arrow_right
                                ),
                                enabled = true,
                                onClick = state.onClickWhatsApp
                            )
                        )
                    }
                }
            }
        )
    )
}

/**
 * Four previews cover the default width in ru and in fa, a right-to-left locale, and ru at 360 dp
 * and 600 dp widths to check label wrapping.
 */
@Preview(group = "ContactusView", locale = "ru", name = "ru")
@Preview(group = "ContactusView", locale = "fa", name = "fa")
@Preview(group = "ContactusView", locale = "ru", name = "small ru", widthDp = 360)
@Preview(group = "ContactusView", locale = "ru", name = "large ru", widthDp = 600)
@Composable
private fun TestContactusView() {
    AppTheme {
        contactUsViewPreview()
    }
}
