/*
 * Renders a bottom sheet where the user searches for a client by wallet number and email, then
 * swaps the input form for a found-client view. A view model built on the composition's coroutine
 * scope exposes one UI state flow. That state supplies both the displayed values and every
 * callback: close, text changes, focus changes, hint clicks and search. The found-client view and
 * the inputs are shown in turn, depending on whether the state holds a found client.
 */
package com.valvonix.partners.common.bottom_sheet.search_client.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHints
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.view.FoundedClientView
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheet
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState

@Composable
fun SearchClientBottomSheet() {
    // Coroutines started in this scope are cancelled when the sheet leaves composition, so work
    // the view model launches here cannot outlive the sheet.
    val scope = rememberCoroutineScope()
    // remember has no keys, so the view model is created once and survives recompositions. It
    // keeps the scope it received first.
    val vm = remember { SearchClientBottomSheetVM(scope) }

    // Each new state emission recomposes the sheet. Values and callbacks below are always read
    // from the latest snapshot, never cached.
    val uiState by vm.uiState.collectAsState()

    // Both the hint selection and the keyboard Done action use this focus manager to drop focus
    // from the email field.
    val focusManager = LocalFocusManager.current

    // The navigation bar inset applies to the whole sheet, so the search button stays above the
    // system navigation bar.
    Column(modifier = Modifier.navigationBarsPadding()) {
        // The close icon forwards straight to the state's onClose callback; the sheet itself keeps
        // no open or closed flag.
        BottomSheet(
            BottomSheetUiState.Custom(
                onClickIconClose = uiState.onClose,
                content = {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)) {
                        Text(
                            text = stringResource(id = R.string.search_your_clients),
                            color = AppThemeParam.colors.textHeadline,
                            style = AppThemeParam.typography.title2SemiBold
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(id = R.string.search_your_clients_subtitle),
                            color = AppThemeParam.colors.textSecondary,
                            style = AppThemeParam.typography.callout
                        )
                        // The spring has a damping ratio of 1 (no bounce) and stiffness 200. When
                        // the content height changes between the found-client view and the taller
                        // input form, the box resizes smoothly instead of jumping.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize(animationSpec = spring(1f, 200f)),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The found-client view and the input form use opposite conditions, so
                            // only one is visible once a fade ends. While a fade runs, both can be
                            // drawn at the same time, overlapped at the top start of the box.
                            androidx.compose.animation.AnimatedVisibility(
                                visible = uiState.foundedClientUiState != null,
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                Column {
                                    Spacer(modifier = Modifier.height(12.dp))
                                    // The whole state is passed in, so the view reads the
                                    // found-client data from the same snapshot as the rest of the
                                    // sheet.
                                    FoundedClientView(uiState = uiState)
                                }
                            }
                            androidx.compose.animation.AnimatedVisibility(
                                visible = uiState.foundedClientUiState == null,
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                Column {
                                    Spacer(modifier = Modifier.height(16.dp))
                                    // The wallet field uses a numeric keyboard with a Done key.
                                    // Its enabled flag comes from the state, so the view model
                                    // decides when the wallet can be edited.
                                    Input(
                                        InputUiState.InputText(
                                            text = uiState.walletText,
                                            onValueChange = uiState.onChangeWalletText,
                                            placeholder = stringResource(id = R.string.wallet),
                                            enabled = uiState.isEnabledWallet,
                                            keyboardOptions = KeyboardOptions(
                                                keyboardType = KeyboardType.Number,
                                                imeAction = ImeAction.Done
                                            ),
                                            size = InputSize.XL
                                        )
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    // A local function lets the hint callback be passed as a
                                    // reference. The chosen hint is forwarded first, then focus is
                                    // cleared with force set to true, so the email field loses
                                    // focus even if it asks to keep it.
                                    fun onEmailHintSelected(it: String) {
                                        uiState.onEmailHintClick(it)
                                        focusManager.clearFocus(true)
                                    }
                                    // The dropdown opens only when the state allows hints and the
                                    // email text is not blank. For example, an email of "   "
                                    // keeps it closed even if isDropdownHintsShow is true.
                                    DropdownHints(
                                        DropdownHintsUiState(
                                            expanded = uiState.isDropdownHintsShow && uiState.emailText.isNotBlank(),
                                            currentText = uiState.emailText,
                                            horizontalPaddingValue = PaddingValues(0.dp),
                                            position = uiState.dropdownPosition,
                                            items = uiState.emailHintList,
                                            onItemClick = ::onEmailHintSelected,
                                            Modifier,
                                            166.dp,
                                            0.dp,
                                            anchor = {
                                                fun clearEmailFocus(it: KeyboardActionScope) {
                                                    // Focus is cleared without forcing. The email
                                                    // field's onFocusChange callback then reports the
                                                    // change to the view model.
                                                    focusManager.clearFocus()
                                                }

                                                Input(
                                                    InputUiState.InputText(
                                                        text = uiState.emailText,
                                                        onValueChange = uiState.onChangeEmailText,
                                                        label = stringResource(id = R.string.email),
                                                        keyboardActions = KeyboardActions(
                                                            onDone = ::clearEmailFocus
                                                        ),
                                                        keyboardOptions = KeyboardOptions(
                                                            keyboardType = KeyboardType.Email,
                                                            imeAction = ImeAction.Done
                                                        ),
                                                        enabled = uiState.isEnabledEmail,
                                                        onFocusChange = uiState.onFocusChangeEmail,
                                                        size = InputSize.XL
                                                    )
                                                )
                                            }
                                        )
                                    )
                                }
                            }
                        }

                        // The search button sits below the animated box, so its position follows
                        // the box's animated height.
                        Spacer(modifier = Modifier.height(12.dp))
                        // The button's state (such as enabled or loading) comes entirely from
                        // btnState in the UI state. Clicks go to onClickSearch, which receives no
                        // input values, so the view model must already hold the current wallet and
                        // email text.
                        Button(
                            ButtonStateUI(
                                text = stringResource(id = R.string.search),
                                size = ButtonSize.XL,
                                style = ButtonStyle.FILL,
                                state = uiState.btnState,
                                onClick = uiState.onClickSearch,
                                modifier = Modifier.fillMaxWidth()
                            )
                        )
                    }
                }
            )
        )
    }

}
