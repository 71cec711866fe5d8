/*
 * Renders a phone-number input with a country-code selector by combining caller-supplied outer
 * state with inner state held in a view model. The public composable collects the view model's
 * state flow and hands each new outer state to the inner state's onChangeOuterUiState callback.
 * The internal overload then combines fields from both states into one PhoneDropDownUiState for
 * the design-system PhoneDropDown.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.view

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.view.phone_drop_down.PhoneDropDown
import com.valvonix.uikit.design_system.view.phone_drop_down.state.PhoneDropDownUiState

@Composable
fun PhoneDropDownCard(
    uiState: PhoneDropDownCardOuterUiState
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the inner state
    // outlives recomposition and is not rebuilt here.
    val vm: PhoneDropDownCardVM = viewModel()

    // Reading .value recomposes on each emission; the effect below uses the callback from
    // whichever inner state was current when it launched.
    val innerUiState = vm.uiStateFlow.collectAsState().value

    // Pushes the latest outer state into the view model whenever it changes
    LaunchedEffect(uiState) {
        innerUiState.onChangeOuterUiState(uiState)
    }

    PhoneDropDownCard(
        innerUiState
    )
}

/**
 * The previews cover two locales, one of them right-to-left (fa), and two fixed widths.
 */
@Preview(group = "PhoneDropDownCard", name = "ru", locale = "ru")
@Preview(group = "PhoneDropDownCard", name = "fa", locale = "fa")
@Preview(
    group = "PhoneDropDownCard",
    name = "small ru",
    widthDp = 360,
    locale = "ru"
)
@Preview(
    group = "PhoneDropDownCard",
    name = "large ru",
    widthDp = 600,
    locale = "ru"
)
@Composable
private fun TestPhoneDropDownCard() {
    AppTheme {
        PhoneDropDownCard(
            uiState = PhoneDropDownCardOuterUiState(
                enabled = true,
                isShowInvalidPhoneNumberError = false,
                isShowPhoneNumberError = false,
                onPhoneChanged = { _, _ -> },
                onCountryCodeChanged = {},
            )
        )
    }
}

@Composable
internal fun PhoneDropDownCard(
    state: PhoneDropDownCardInnerUiState
) {
    val label = stringResource(R.string.phone_hint)
    val code = state.dialCodeFormatted
    val iconUrl = state.countryFlagIconUrl
    val onCodeClick = state.onClickPhoneCountryCode
    val phone = state.phoneFormatted
    val onPhoneChanged = state.onPhoneChanged
    val placeholder = state.placeholder
    val size = state.outerUiState.size

    val focusManager = LocalFocusManager.current

    // Only onDone is overridden, so with ImeAction.Next the field keeps its default move-focus
    // behaviour.
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
        }
    )

    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = if (state.outerUiState.isShowNextFocus) ImeAction.Next else ImeAction.Done
    )

    // Either flag gives error styling, but only the invalid-number flag supplies a description;
    // isShowPhoneNumberError alone shows the error with no message.
    val isError = state.outerUiState.isShowInvalidPhoneNumberError
        || state.outerUiState.isShowPhoneNumberError

    // Input is allowed only when both the inner and the outer state enable it.
    val enabled = state.enabled && state.outerUiState.enabled

    val validPhoneError = stringResource(R.string.enter_valid_phone)
    val errorMessage = if (state.outerUiState.isShowInvalidPhoneNumberError) {
        validPhoneError
    } else {
        null
    }

    val visualTransformation = PhoneVisualTransformation(
        mask = state.phoneMask,
        maskNumber = state.phoneMaskNumber
    )

    val onFocusChange = state.outerUiState.onFocusChange

    PhoneDropDown(
        uiState = PhoneDropDownUiState(
            title = label,
            phoneCountryCode = code,
            phoneCountryFlagIconUrl = iconUrl,
            onClickPhoneCountryCode = onCodeClick,
            phone = phone,
            onPhoneChanged = onPhoneChanged,
            placeholder = placeholder,
            size = size,
            visualTransformation = visualTransformation,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            isError = isError,
            description = errorMessage,
            enabled = enabled,
            onFocusChange = onFocusChange
        )
    )
}
