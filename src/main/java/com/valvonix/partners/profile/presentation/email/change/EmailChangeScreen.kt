/*
 * Builds the screen where the user enters a new email address. The public entry point gets the
 * view model, collects its UI state, reports keyboard visibility changes and wraps the content in
 * a ScreenContainer. The internal overload draws a nav bar with a back arrow above MainBlock.
 * MainBlock focuses the email input once the first frame is drawn, wraps the input in a suggestion
 * dropdown and puts a send button below it. Every user action goes to a callback carried in
 * EmailChangeScreenUiState, so the composables keep no state of their own apart from the
 * remembered focus requester.
 */
package com.valvonix.partners.profile.presentation.email.change

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHints
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.common.ui.rememberBackNavigation
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

/**
 * Public entry point. It opts into the experimental layout API because WindowInsets.isImeVisible
 * is read below.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EmailChangeScreen() {
    val vm: EmailChangeScreenVM = viewModel()
    // The value is read from the collected State on every recomposition, so each new emission of
    // uiStateFlow redraws the whole screen with the latest callbacks and fields.
    val uiState: EmailChangeScreenUiState = vm.uiStateFlow.collectAsState().value

    // Reading isImeVisible here triggers recomposition whenever the soft keyboard appears or
    // disappears.
    val keyboardVisible: Boolean = WindowInsets.isImeVisible

    // Back action given to the container. The content builds its own one for the nav-bar arrow,
    // and both end in uiState.onBack.
    val onBack: () -> Unit = rememberBackNavigation {
        uiState.onBack()
    }

    // Because the effect is keyed on keyboardVisible, it restarts on each change and reports the
    // new value once. The first composition also reports the starting value, so the state learns
    // the keyboard is hidden before any edit.
    LaunchedEffect(keyboardVisible) {
        uiState.onKeyboardChangeShow(keyboardVisible)
    }

    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = onBack,
            content = {
                EmailChangeScreen(uiState)
            }
        )
    )
}

/**
 * Stateless overload that takes the state directly, so it can be driven without a view model.
 */
@Composable
internal fun EmailChangeScreen(uiState: EmailChangeScreenUiState) {
    val onBack: () -> Unit = rememberBackNavigation {
        uiState.onBack()
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this top block gets status-bar padding, which keeps the nav bar clear of the status
        // bar while the input area below starts right under it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavBar(
                navBarIconState = NavBarIconState.Arrow(onClick = onBack),
                navBarTitleState = NavBarTitleState.Texts(
                    title = stringResource(R.string.change_email_title)
                )
            )
        }
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            MainBlock(uiState)
        }
    }
}

@Composable
private fun MainBlock(uiState: EmailChangeScreenUiState) {
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions, so the effect below and the input
    // refer to the same object.
    val emailFocusRequester: FocusRequester = remember { FocusRequester() }

    // Keyed on Unit, this runs only once, when MainBlock first enters composition, and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        // Wait for the first frame so the input is attached before requesting focus
        withFrameNanos {}
        emailFocusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.email_new_subtitle),
            textAlign = TextAlign.Start,
            style = AppThemeParam.typography.subhead,
            color = AppThemeParam.colors.textPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAndId("EmailChangeScreen.Text.Subtitle"),
        )
        Spacer(Modifier.height(16.dp))
        // The hints show only when the state asks for them and the email has non-whitespace text.
        // For example, isDropdownHintsShow true with email "  " still hides them.
        DropdownHints(
            DropdownHintsUiState(
                uiState.isDropdownHintsShow && uiState.email.isNotBlank(),
                uiState.email,
                PaddingValues(0.dp),
                uiState.dropdownPosition,
                uiState.emailHintList,
                { selectedEmail ->
                    uiState.onEmailHintClick(selectedEmail)
                    // After a hint is picked, focus is cleared with force = true, so the input
                    // loses focus and onFocusChangeEmail receives the change.
                    focusManager.clearFocus(true)
                },
                Modifier,
                166.dp,
                0.dp,
                {
                    // The input is passed as the dropdown's content lambda. Its text, description,
                    // error flag and enabled flag all come from the state, and every keystroke
                    // goes to onChangeEmail, so what it shows changes only when the state emits
                    // again.
                    Input(
                        InputUiState.InputText(
                            text = uiState.email,
                            onValueChange = uiState.onChangeEmail,
                            placeholder = stringResource(R.string.email_hint),
                            focusRequester = emailFocusRequester,
                            description = uiState.description,
                            isError = uiState.isEmailError,
                            enabled = uiState.enabled,
                            size = InputSize.XL,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Email,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                }
                            ),
                            onFocusChange = uiState.onFocusChangeEmail
                        )
                    )
                }
            )
        )
        Spacer(Modifier.height(36.dp))

        Button(
            ButtonStateUI(
                text = stringResource(R.string.send),
                state = uiState.btnSendState,
                style = ButtonStyle.FILL,
                size = ButtonSize.XL,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAndId("EmailChangeScreen.Button.Send")
            ) {
                // Focus is cleared before onClickSend runs, so the input is no longer focused once
                // sending starts.
                focusManager.clearFocus()
                uiState.onClickSend()
            }
        )
    }
}

/**
 * Previews in two locales and at two widths. The AppTheme body is empty, so they render only the
 * theme.
 */
@Composable
@Preview(locale = "ru", name = "ru", group = "EmailChangeScreen")
@Preview(locale = "fa", name = "fa", group = "EmailChangeScreen")
@Preview(locale = "ru", name = "small ru", widthDp = 360, group = "EmailChangeScreen")
@Preview(locale = "ru", name = "large ru", widthDp = 600, group = "EmailChangeScreen")
private fun TestEmailChangeScreen() {
    AppTheme {
    }
}
