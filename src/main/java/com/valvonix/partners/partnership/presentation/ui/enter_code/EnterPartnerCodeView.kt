/*
 * Shows the partner-code entry card and ties it to an EnterPartnerCodeVM built in composition. The
 * outer composable owns the view model's lifetime and collects its state. The inner one lays out a
 * header, a code input and a submit button, all driven by that state, so edits and taps go to the
 * view model and come back as new state.
 */
package com.valvonix.partners.partnership.presentation.ui.enter_code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputUiState

@Composable
fun EnterPartnerCodeView(initialPartnerCode: String) {
    // remember has no key, so the view model is built once with the first initialPartnerCode, and
    // a later different argument does not recreate it.
    val vm = remember { EnterPartnerCodeVM(initialPartnerCode) }
    // The view model is constructed directly, not obtained from a ViewModel store, so its scope is
    // cancelled here when this composable leaves composition.
    DisposableEffect(vm) {
        onDispose { vm.viewModelScope.cancel() }
    }
    val state by vm.uiState.collectAsState()
    Card(CardUiState(backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated) {
        enterPartnerCodeContent(state)
    })
}

@Composable
private fun enterPartnerCodeContent(state: EnterPartnerCodeState) {
    // with brings enteredCode, errorEnterCode, buttonState and both callbacks into scope
    // unqualified.
    with(state) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.partner_adding_header),
                color = AppThemeParam.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppThemeParam.typography.title2SemiBold,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(24.dp))
            // The field displays enteredCode from state, so typed text appears only after
            // onValidateEnteredCode yields a state holding it; errorEnterCode is shown as the
            // description.
            Input(
                InputUiState.InputText(
                    text = enteredCode,
                    onValueChange = { onValidateEnteredCode(it) },
                    placeholder = stringResource(id = R.string.partner_code_placeholder),
                    description = errorEnterCode
                )
            )
            Spacer(modifier = Modifier.size(24.dp))
            // The button's state comes from buttonState, and a tap calls onSendCode.
            Button(
                ButtonStateUI(
                    text = stringResource(id = R.string.submit),
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonStyle.FILL,
                    size = ButtonSize.XL,
                    state = buttonState,
                    onClick = { onSendCode() }
                )
            )
        }
    }
}
