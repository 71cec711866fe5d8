/*
 * Draws one verification item as a card on the theme's elevated primary background. The card holds
 * a single cell that shows a tinted icon, with the label as its text and the item's value as its
 * caption. The caller supplies the text, the icon resource and the tint. Spacing and background
 * come from fixed values and the app theme.
 */
package com.valvonix.partners.profile.presentation.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState

/**
 * icon must be a drawable resource id. color is applied only as the icon tint, never to the text,
 * and the icon is always passed as enabled.
 */
@Composable
fun VerifyItemCard(
    label: String,
    verifyItemValue: String,
    @DrawableRes icon: Int,
    color: Color
) {
    // Vertical spacing comes from two places, 12 dp on the card and 4 dp on the cell, so change
    // both together to alter the gap around the text.
    Card(
        uiState = CardUiState(
            paddingValues = PaddingValues(vertical = 12.dp),
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
            content = {
                ActiveCell(
                    uiState = ActiveCellUiState(
                        modifier = Modifier.padding(vertical = 4.dp),
                        startImage = CellStartImageUiState.Icon(
                            iconResId = icon,
                            enabled = true,
                            iconTint = color
                        ),
                        cellText = CellTextUiState(
                            label = label,
                            caption = verifyItemValue
                        )
                    )
                )
            }
        )
    )
}
