/*
 * Renders a card of personal-manager contact rows from a ChatScreenUiState. PersonalManagerView
 * draws the card only when isShowPersonalManager is true, and the card's content calls the private
 * PersonalManager. PersonalManager stacks up to four ActiveCell rows in a Column, in the fixed
 * order name, email, phone, Telegram. Each row appears only when its matching state field is
 * non-null. The email, phone and Telegram rows forward taps to the state's callbacks. The name row
 * passes no onClick.
 */
package com.valvonix.partners.chat.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.chat.presentation.ChatScreenUiState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState

/**
 * The divider flags come from the state rather than being worked out here, so the caller decides
 * which visible row draws a bottom line. For example, with only name and phone set, isDividerName
 * and isDividerPhone alone matter.
 */
@Composable
private fun PersonalManager(state: ChatScreenUiState) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda argument is ignored, and the label reads the field from state again. This is
        // the only row with a caption, taken from a string resource, and the only one without an
        // onClick.
        state.personalManagerName?.let { _ ->
            ActiveCell(
                ActiveCellUiState(
                    enabled = true,
                    isSkeleton = false,
                    startImage = CellStartImageUiState.Icon(
                        true,
                        iconResId = R.drawable.ic_ds_support_agent,
                    ),
                    cellText = CellTextUiState(
                        label = state.personalManagerName,
                        caption = stringResource(R.string.your_personal_manager)
                    ),
                    isNeedDownDivider = state.isDividerName
                )
            )
        }
        // Shown only for a non-null email. A tap calls state.onClickEmail, and the divider follows
        // isDividerEmail.
        state.personalManagerEmail?.let { event ->
            ActiveCell(
                ActiveCellUiState(
                    enabled = true,
                    isSkeleton = false,
                    startImage = CellStartImageUiState.Icon(
                        true,
                        iconResId = R.drawable.ic_ds_letter,
                    ),
                    cellText = CellTextUiState(
                        label = state.personalManagerEmail,
                    ),
                    isNeedDownDivider = state.isDividerEmail,
                    onClick = state.onClickEmail
                )
            )
        }
        // Same pattern for the phone: a tap goes to state.onClickPhone, and the divider follows
        // isDividerPhone.
        state.personalManagerPhone?.let { event ->
            ActiveCell(
                ActiveCellUiState(
                    enabled = true,
                    isSkeleton = false,
                    startImage = CellStartImageUiState.Icon(
                        true,
                        iconResId = R.drawable.ic_ds_phone,
                    ),
                    cellText = CellTextUiState(
                        label = state.personalManagerPhone,
                    ),
                    isNeedDownDivider = state.isDividerPhone,
                    onClick = state.onClickPhone
                )
            )
        }
        // Unlike the other rows, the icon is a custom composable, telegramIconSecondaryContent,
        // rather than a drawable resource. isNeedDownDivider is hard-coded to true instead of read
        // from the state.
        state.personalManagerTelegram?.let { event ->
            ActiveCell(
                ActiveCellUiState(
                    enabled = true,
                    isSkeleton = false,
                    startImage = CellStartImageUiState.Custom(
                        true,
                        content = telegramIconSecondaryContent
                    ),
                    cellText = CellTextUiState(
                        label = state.personalManagerTelegram,
                    ),
                    isNeedDownDivider = true,
                    onClick = state.onClickTelegram
                )
            )
        }
    }
}

/**
 * Public entry point that takes the whole chat screen state, though it reads only the
 * personal-manager fields and callbacks.
 */
@Composable
fun PersonalManagerView(
    uiState: ChatScreenUiState
) {
    // When the flag is false nothing is emitted, so no row is composed even if contact fields are
    // set.
    if (uiState.isShowPersonalManager) {
        // The card supplies 16dp horizontal and 8dp vertical padding and the theme's elevated
        // primary background, then hosts the rows inside it.
        Card(
            CardUiState(
                paddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                content = {
                    PersonalManager(uiState)
                }
            )
        )
    }
}
