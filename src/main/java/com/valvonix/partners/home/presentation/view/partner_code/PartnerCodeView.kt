/*
 * Renders a card showing a partner code and a partner link, each in a text field beside a copy
 * button, with a full-width share button below. All content comes from a single
 * PartnerCodeUiState. Its two text values fill the fields, and its three callbacks run when the
 * matching button is clicked. The view keeps no state of its own. The one buttonState value is
 * passed to all three buttons, so they always take the same state. Layout runs top to bottom in
 * one column padded 16dp on each side.
 */
package com.valvonix.partners.home.presentation.view.partner_code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState

/**
 * The view is stateless and simply reflects whatever uiState it is given. To change what is shown,
 * the caller must build a new PartnerCodeUiState and recompose.
 */
@Composable
internal fun PartnerCodeView(
    uiState: PartnerCodeUiState,
) {
    Card(
        uiState = CardUiState(
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
            content = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Together with the 16dp spacer at the end of the column, this gives equal top
                    // and bottom space inside the card. The side space comes from the column's
                    // horizontal padding.
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = R.string.partner_code),
                        style = AppThemeParam.typography.callout,
                        color = AppThemeParam.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) gives the field all the row width left over after the 10dp
                        // spacer and the button. The copy button therefore keeps its own size and
                        // stays at the right edge.
                        Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            // onValueChange is empty, so typed changes are not kept anywhere. The
                            // field always shows uiState.partnerCode exactly as the caller
                            // supplies it.
                            Input(
                                uiState = InputUiState.InputText(
                                    text = uiState.partnerCode,
                                    onValueChange = {},
                                    size = InputSize.XL,
                                )
                            )
                        }
                        Spacer(modifier = Modifier.size(10.dp))
                        // The lambda reads uiState.onCopyPartnerCode when the click happens, not
                        // when the button is built. Both copy buttons use the same icon, size and
                        // style and differ only in the callback they invoke.
                        Button(
                            state = ButtonStateUI(
                                icon = R.drawable.ic_ds_copy,
                                size = ButtonSize.XL,
                                style = ButtonStyle.TRANSPARENT,
                                state = uiState.buttonState,
                                onClick = { uiState.onCopyPartnerCode() }
                            )
                        )
                    }
                    // size sets both width and height to 16dp. Inside this column only the height
                    // matters, so it works as a 16dp vertical gap between the code row and the
                    // link label.
                    Spacer(modifier = Modifier.size(16.dp))
                    Text(
                        text = stringResource(id = R.string.partner_link),
                        style = AppThemeParam.typography.callout,
                        color = AppThemeParam.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This row mirrors the partner code row, with the same weight and spacer,
                        // so the two fields and buttons line up vertically.
                        Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            // As with the code field, edits are dropped and the field always shows
                            // uiState.partnerLink.
                            Input(
                                uiState = InputUiState.InputText(
                                    text = uiState.partnerLink,
                                    onValueChange = {},
                                    size = InputSize.XL,
                                )
                            )
                        }
                        Spacer(modifier = Modifier.size(10.dp))
                        Button(
                            state = ButtonStateUI(
                                icon = R.drawable.ic_ds_copy,
                                size = ButtonSize.XL,
                                style = ButtonStyle.TRANSPARENT,
                                state = uiState.buttonState,
                                onClick = { uiState.onCopyPartnerLink() }
                            )
                        )
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                    // Unlike the icon-only copy buttons, this button has a text label, FILL style
                    // and fillMaxWidth, so it spans the full padded width of the card.
                    Button(
                        state = ButtonStateUI(
                            text = stringResource(id = R.string.share),
                            icon = R.drawable.ic_ds_share,
                            size = ButtonSize.XL,
                            style = ButtonStyle.FILL,
                            modifier = Modifier.fillMaxWidth(),
                            state = uiState.buttonState,
                            onClick = { uiState.onShare() }
                        )
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        )
    )
}
