/*
 * Renders a clickable support card: an elevated Card that holds one ActiveCell with a label, a
 * caption, a support icon that follows the theme, and an end icon. The overload that takes only
 * onClick reads both texts from string resources and delegates to the full overload. The full
 * overload builds the UI state objects and passes the caller's onClick straight to the cell.
 */
package com.valvonix.partners.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.utils.testTagAndId

/**
 * The texts come from R.string.we_ready_to_help_you and R.string.contact_support, so callers
 * supply only the click handler.
 */
@Composable
fun SupportCard(
    onClick: () -> Unit,
) {
    SupportCard(
        label = stringResource(R.string.we_ready_to_help_you),
        caption = stringResource(R.string.contact_support),
        onClick = onClick,
    )
}

/**
 * Places the cell in a Column aligned to the top start, on the theme's backgroundPrimaryElevated
 * color; clicks are handled by the cell, not by the card.
 */
@Composable
fun SupportCard(
    label: String,
    caption: String,
    onClick: () -> Unit,
) = Card(
    CardUiState(
        backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The cell's test tag and id are the fixed string PhoneConfirmScreen.SupportCard,
                // so UI tests can find it by that string.
                ActiveCell(
                    ActiveCellUiState(
                        cellText = CellTextUiState(
                            label = label,
                            caption = caption,
                        ),
                        startImage = CellStartImageUiState.Custom(true) { _, _ ->
                            val iconResId = if (isSystemInDarkTheme()) {
                                // When the system is in dark theme, the dark icon variant is used;
                                // otherwise the light variant is used.
                                R.drawable.ic_irt_support_dark_v2
                            } else {
                                R.drawable.ic_irt_support_light_v2
                            }
                            val contentDescription = stringResource(id = R.string.support)

                            // The icon is drawn as a fixed 56dp square, with the localized support
                            // string as its content description for accessibility.
                            Image(
                                painter = painterResource(id = iconResId),
                                contentDescription = contentDescription,
                                modifier = Modifier
                                    .width(56.dp)
                                    .height(56.dp),
                            )
                        },
                        cellEnd = CellEndUiState.Icon(),
                        onClick = onClick,
                        modifier = Modifier.testTagAndId("PhoneConfirmScreen.SupportCard"),
                    ),
                )
            }
        },
    ),
)
