/*
 * Draws the first registration step: country, language and birthday selectors, a messenger
 * selector, a messenger login field and a continue button. Every displayed value and every
 * callback is read from the passed RegistrationPartnerScreenUiState, so the screen redraws only
 * when the caller supplies a new state. Apart from the coroutine scope and focus manager, this
 * code holds no state of its own. The elements are emitted one after another with no wrapping
 * layout, so how they stack depends on the container the caller places them in.
 */
package com.valvonix.partners.auth.ui.registration

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.common.ui.LabelWithIcon
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.design_system.view.select.Select
import com.valvonix.uikit.design_system.view.select.SelectSize
import com.valvonix.uikit.design_system.view.select.SelectState
import com.valvonix.uikit.design_system.view.select.SelectType
import com.valvonix.uikit.design_system.view.select.SelectUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Taps and edits are not handled here; each is forwarded to the matching lambda in uiState.
 */
@Composable
fun RegistrationPartnerStep1(uiState: RegistrationPartnerScreenUiState) {
    // This scope belongs to the composition, so anything launched in it is cancelled once this
    // composable leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Tiny focusable box
    Box(modifier = Modifier
        .focusable()
        .size(1.dp))

    Spacer(modifier = Modifier.height(24.dp))

    // The country selector is the only one here that shows a start icon, loaded from
    // selectedCountryIconUrl.
    Select(
        SelectUiState(
            selectState = uiState.selectedCountryState,
            selectType = uiState.selectedCountry,
            selectSize = SelectSize.XL,
            iconStartUrl = uiState.selectedCountryIconUrl,
            onClick = uiState.onClickSelectCountry
        )
    )

    Spacer(modifier = Modifier.height(24.dp))

    Select(
        SelectUiState(
            selectState = uiState.selectedLanguageState,
            selectType = uiState.selectedLanguage,
            selectSize = SelectSize.XL,
            onClick = uiState.onClickSelectLanguage
        )
    )

    Spacer(modifier = Modifier.height(24.dp))

    // This label is given only text, while the messenger label below also gets an icon and a click
    // handler.
    LabelWithIcon(R.string.your_birthday)

    Spacer(modifier = Modifier.height(2.dp))

    Select(
        SelectUiState(
            selectState = uiState.selectedBirthdayState,
            selectType = uiState.selectedBirthday,
            selectSize = SelectSize.XL,
            onClick = uiState.onClickSelectBirthday
        )
    )

    Spacer(modifier = Modifier.height(16.dp))

    LabelWithIcon(R.string.messenger, R.drawable.ic_ds_question, uiState.onClickMessangerIcon)

    Spacer(modifier = Modifier.height(2.dp))

    // The state is fixed at SelectState.Empty rather than taken from uiState, and the shown value
    // always comes from selectedMessenger wrapped in SelectType.Filled.
    Select(
        SelectUiState(
            selectState = SelectState.Empty,
            selectType = SelectType.Filled(
                uiState.selectedMessenger
            ),
            selectSize = SelectSize.XL,
            onClick = uiState.onClickMessanger
        )
    )

    Spacer(modifier = Modifier.height(24.dp))

    // The error flag and the message under the field come separately from isErrorMessangerLogin
    // and errorMessangerLogin, and editing is allowed only when uiState.enabled is true.
    Input(
        InputUiState.InputTextInfo(
            text = uiState.messangerLogin,
            size = InputSize.XL,
            onValueChange = uiState.onChangeMessangerLogin,
            onClickInfo = uiState.onClickMessangerLoginIcon,
            placeholder = stringResource(R.string.messenger_login),
            description = uiState.errorMessangerLogin,
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            isError = uiState.isErrorMessangerLogin,
            enabled = uiState.enabled
        )
    )

    Spacer(modifier = Modifier.height(36.dp))

    // The button's state is always DEFAULT, so uiState.enabled has no effect on it.
    Button(
        ButtonStateUI(
            text = stringResource(R.string.continue_text),
            size = ButtonSize.XL,
            style = ButtonStyle.FILL,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            state = ButtonState.DEFAULT,
            onClick = {
                focusManager.clearFocus()
                coroutineScope.launch {
                    // Focus is cleared right away, but onNextStep runs only after 200 ms; if the
                    // composable leaves composition before then, the cancelled scope means
                    // onNextStep is never called.
                    delay(200L)
                    uiState.onNextStep()
                }
            }
        )
    )
}
