/*
 * Renders a phone-number field: a title, then a row with a country-code selector and a phone
 * input, and an optional description under the input. Every shown value comes from
 * PhoneDropDownUiState, and user actions go back through its callbacks, so the caller owns the
 * data and this composable only displays it. The whole block is forced left-to-right so the code
 * always sits before the number, while the title and description switch back to the caller's
 * direction. After the first non-empty country code, a new code moves focus into the phone input
 * through a FocusRequester that the selector logic and the input share.
 */
package com.valvonix.uikit.design_system.view.phone_drop_down

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.design_system.view.phone_drop_down.state.PhoneDropDownSize
import com.valvonix.uikit.design_system.view.phone_drop_down.state.PhoneDropDownUiState
import com.valvonix.uikit.design_system.view.select.Select
import com.valvonix.uikit.design_system.view.select.SelectSize
import com.valvonix.uikit.design_system.view.select.SelectState
import com.valvonix.uikit.design_system.view.select.SelectType
import com.valvonix.uikit.design_system.view.select.SelectUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun PhoneDropDown(uiState: PhoneDropDownUiState) {
    // Captured before the override below, so the inner providers can restore the caller's
    // direction for the text parts.
    val layoutDirection = LocalLayoutDirection.current
    // This can be null, which is why the selector's click handler uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // With LTR forced here, the selector stays on the left and the input on the right, even under
    // a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(modifier = Modifier.padding(paddingValues = uiState.paddingValues)) {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Restores the caller's direction so the title aligns to the reading start, which
                // is the right side in RTL.
                CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                    Text(
                        text = uiState.title,
                        modifier = Modifier
                            .testTagAndId("PhoneDropDown.Title.Text")
                            .fillMaxWidth()
                            .padding(vertical = 7.dp),
                        color = AppThemeParam.colors.textSecondary,
                        style = AppThemeParam.typography.footnote,
                        textAlign = TextAlign.Start
                    )
                }

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Only the first of the created references is destructured. Because remember
                    // has no keys, the same requester survives recompositions, so the input and
                    // the effect below keep pointing at one object.
                    val (focusRequester) = remember(FocusRequester.Companion::createRefs)
                    // Because this flag is saveable, it stays true across recreation. When the
                    // effect reruns on re-entry with a code already set, it then requests focus
                    // instead of only marking the field.
                    var isPhoneCountryCodeTouched by rememberSaveable { mutableStateOf(false) }

                    // The first non-empty country code only marks the field as touched;
                    // later changes move the focus to the phone input.
                    LaunchedEffect(key1 = uiState.phoneCountryCode) {
                        // An empty code leaves the flag untouched. For example, "" then "+1" only
                        // sets the flag, while "+1" then "+44" moves focus.
                        if (uiState.phoneCountryCode.isEmpty()) return@LaunchedEffect

                        // A non-empty but blank code, such as " ", never requests focus: it falls
                        // to the else branch and at most sets the flag.
                        if (isPhoneCountryCodeTouched && uiState.phoneCountryCode.isNotBlank()) {
                            focusRequester.requestFocus()
                        } else {
                            isPhoneCountryCodeTouched = true
                        }
                    }

                    // The selector has a fixed width, and the input column takes the rest of the
                    // row.
                    Box(modifier = Modifier.width(width = 124.dp)) {
                        // The selector is shown as Empty when enabled and Disable otherwise, with
                        // the current code as its body text. On click, it hides the keyboard
                        // before calling the callback so the picker is not covered.
                        Select(
                            state = SelectUiState(
                                selectState = if (uiState.enabled) SelectState.Empty else SelectState.Disable,
                                selectType = SelectType.Filled(
                                    bodyText = uiState.phoneCountryCode
                                ),
                                selectSize = when (uiState.size) {
                                    // This when has no else branch, so a new PhoneDropDownSize
                                    // will not compile until it is mapped both here and in the
                                    // input size mapping.
                                    PhoneDropDownSize.XL -> SelectSize.XL
                                    PhoneDropDownSize.L -> SelectSize.L
                                },
                                iconStartUrl = uiState.phoneCountryFlagIconUrl,
                                onClick = {
                                    keyboardController?.hide()
                                    uiState.onClickPhoneCountryCode()
                                }
                            )
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The text shown is always uiState.phone, so typed characters appear only
                        // once the caller passes the value from onPhoneChanged back in. The shared
                        // focusRequester is what lets the effect above move focus here.
                        Input(
                            uiState = InputUiState.InputText(
                                text = uiState.phone,
                                onValueChange = uiState.onPhoneChanged,
                                placeholder = uiState.placeholder,
                                keyboardActions = uiState.keyboardActions,
                                keyboardOptions = uiState.keyboardOptions,
                                focusRequester = focusRequester,
                                size = when (uiState.size) {
                                    PhoneDropDownSize.XL -> InputSize.XL
                                    PhoneDropDownSize.L -> InputSize.L
                                },
                                isError = uiState.isError,
                                enabled = uiState.enabled,
                                visualTransformation = uiState.visualTransformation,
                                onFocusChange = uiState.onFocusChange
                            )
                        )
                        // Direction is restored for the description as well, inside the forced-LTR
                        // row.
                        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                            // A null description draws nothing and reserves no space under the
                            // input.
                            uiState.description?.let { data ->
                                Text(
                                    text = data,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 16.dp,
                                            top = 4.dp,
                                            end = 16.dp,
                                            bottom = 0.dp
                                        ).placeholder(false, shape = placeholderShapeForText)
                                        .testTagAndId("Input.SupportingText.Text"),
                                    color = if (uiState.isError) {
                                        // In the error state, the negative accent colour is used;
                                        // transformForEnabled adjusts it for the enabled flag, and
                                        // the same applies to the secondary colour below.
                                        AppThemeParam.colors
                                            .accentNegative
                                            .transformForEnabled(uiState.enabled)
                                    } else {
                                        AppThemeParam.colors
                                            .textSecondary
                                            .transformForEnabled(uiState.enabled)
                                    },
                                    style = AppThemeParam.typography.caption1,
                                    textAlign = TextAlign.Start
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
