/*
 * Renders the second registration step as a fixed sequence of spacers, prompts, a select, a card
 * of checkboxes and a continue button, all fed by one RegistrationPartnerScreenUiState. The
 * composable keeps no state of its own: displayed values and callbacks come from uiState, and user
 * actions go back through its lambdas. No layout wraps these children here, so how they stack
 * depends on the caller's container.
 */
package com.valvonix.partners.auth.ui.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.check_box.CheckBox
import com.valvonix.uikit.design_system.view.select.Select
import com.valvonix.uikit.design_system.view.select.SelectSize
import com.valvonix.uikit.design_system.view.select.SelectUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Step 2: referral source (Select) and services offered to clients (CheckBoxes)
@Composable
fun RegistrationPartnerStep2(uiState: RegistrationPartnerScreenUiState) {
    // The scope is tied to this composition, so if the step leaves composition during the delay
    // below, the coroutine is cancelled and onNextStep is not called.
    val coroutineScope = rememberCoroutineScope()
    // Taken at composition time so the button's click handler can clear focus, which also hides
    // any open keyboard, before the step changes.
    val focusManager = LocalFocusManager.current
    Spacer(modifier = Modifier.height(29.dp))
    Text(
        text = stringResource(R.string.registration_partner_who_told_you),
        modifier = Modifier.fillMaxWidth(),
        color = AppThemeParam.colors.textSecondary,
        style = AppThemeParam.typography.callout,
    )
    Spacer(modifier = Modifier.height(18.dp))
    // Only shows the current choice and its state from uiState; the click is passed through
    // unchanged, so opening a list and storing the result happen in whoever built uiState.
    Select(
        state = SelectUiState(
            selectState = uiState.selectedHearAboutValvonixState,
            selectType = uiState.selectedHearAboutValvonix,
            selectSize = SelectSize.XL,
            onClick = uiState.onClickHearAboutValvonix,
        )
    )
    Spacer(modifier = Modifier.height(29.dp))
    Text(
        text = stringResource(R.string.do_you_offer_any_services_your_clients),
        modifier = Modifier.fillMaxWidth(),
        color = AppThemeParam.colors.textSecondary,
        style = AppThemeParam.typography.callout,
    )
    Spacer(modifier = Modifier.height(18.dp))
    Card(
        uiState = CardUiState(
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
            content = @Composable {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // One CheckBox per entry, in list order; with an empty list the card holds
                    // only its 12 dp vertical padding.
                    uiState.checkBoxState.forEach { itemState ->
                        CheckBox(
                            checkBoxStateUI = itemState
                        )
                    }
                }
            }
        )
    )
    Spacer(modifier = Modifier.height(36.dp))
    // The button is always in DEFAULT state, whatever the select or checkboxes hold.
    Button(
        state = ButtonStateUI(
            text = stringResource(id = R.string.continue_text),
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            size = ButtonSize.XL,
            style = ButtonStyle.FILL,
            state = ButtonState.DEFAULT,
            onClick = {
                focusManager.clearFocus()
                coroutineScope.launch {
                    // onNextStep runs 200 ms after clearFocus; each tap launches its own
                    // coroutine, so two taps within that window call onNextStep twice.
                    delay(200)
                    uiState.onNextStep()
                }
            }
        )
    )
}
