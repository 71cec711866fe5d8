/*
 * Builds the password-reset screen in Jetpack Compose. The public composable gets
 * ResetPasswordScreenVM, collects its uiStateFlow and passes each ResetPasswordScreenUiState to a
 * stateless overload. That overload lays out the nav bar, subtitle, email input with dropdown
 * hints, and send button. Every user action leaves through a callback stored in the state object,
 * so the view model decides what happens and the UI only shows the state it gets back. Keyboard
 * visibility is reported into the state by a LaunchedEffect. Small private helpers clear focus
 * before or after forwarding clicks.
 */
package com.valvonix.partners.auth.ui.reset_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvonix.partners.R
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHints
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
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
 * View ресет пароля.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
public fun ResetPasswordScreen() {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recompositions and
    // configuration changes reuse the same view model instead of making a new one.
    val viewModel = viewModel<ResetPasswordScreenVM>()
    // collectAsState recomposes this function whenever the flow emits. The delegate always reads
    // the latest emitted state, so the callbacks used below come from that state.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Reading isImeVisible needs the ExperimentalLayoutApi opt-in declared on this function, and
    // it is re-read on each recomposition.
    val isKeyboardVisible = WindowInsets.isImeVisible
    // Keying the effect on the visibility flag restarts it only when the keyboard shows or hides.
    // The callback therefore runs once per change, for example false to true, and not on every
    // recomposition.
    LaunchedEffect(isKeyboardVisible) { uiState.onKeyboardChangeShow(isKeyboardVisible) }

    // The content lambda calls the stateless overload with the already collected state. The layout
    // therefore has no view model dependency and can be driven by any ResetPasswordScreenUiState.
    ScreenContainer(
        state = ScreenContainerState(
            isLoading = uiState.isLoading,
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = uiState.onBack,
        ) {
            // region Screen
            ResetPasswordScreen(uiState)
            // endregion Screen
        },
    )
}

/**
 * Holds no state of its own: everything displayed is read from uiState, and every interaction is
 * sent back through its callbacks.
 */
@Composable
internal fun ResetPasswordScreen(
    uiState: ResetPasswordScreenUiState,
) {
    // This single focus manager is shared by the keyboard Done action, the hint click and the send
    // click, so each of them can drop focus from the email input.
    val focusManager = LocalFocusManager.current
    // One padding value is reused for the subtitle, dropdown, input and button, so all of them
    // keep the same 16dp horizontal inset.
    val paddingValues = PaddingValues(horizontal = 16.dp)

    // systemBarsPadding keeps the column clear of the status and navigation bars. Arrangement.Top
    // stacks the items from the top, with the fixed spacers between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // region NavBar
        NavBar(
            navBarIconState = NavBarIconState.Arrow(
                onClick = { onBackClick(uiState) }
            ),
            navBarTitleState = NavBarTitleState.Texts(
                title = stringResource(R.string.forgot_password_title),
            )
        )
        // endregion NavBar

        Spacer(Modifier.height(16.dp))

        // region Subtitle
        Text(
            text = stringResource(R.string.long_text1),
            modifier = Modifier
                .padding(paddingValues)
                .testTagAndId("ResetPasswordScreen.Text.Subtitle"),
            style = AppThemeParam.typography.subhead,
            color = AppThemeParam.colors.textPrimary,
        )
        // endregion Subtitle

        Spacer(Modifier.height(20.dp))

        // region Email
        DropdownHints(
            dropdownHintsUiState = DropdownHintsUiState(
                expanded = uiState.isDropdownHintsShow && uiState.email.isNotBlank(),
                currentText = uiState.email,
                horizontalPaddingValue = paddingValues,
                position = uiState.dropdownPosition,
                items = uiState.emailHintList,
                onItemClick = { onEmailHintClick(uiState, focusManager, it) },
                modifier = Modifier,
                maxHeight = 166.dp,
                gap = 0.dp,
            ) {
                // The input is the anchor content of DropdownHints. The hint list opens only when
                // the state flag is set and the email has non-whitespace text, so an input of "  "
                // keeps it closed. An empty description becomes null through takeIf.
                Input(
                    uiState = InputUiState.InputText(
                        text = uiState.email,
                        onValueChange = uiState.onChangeEmail,
                        paddingValues = paddingValues,
                        placeholder = stringResource(R.string.your_email),
                        size = InputSize.XL,
                        description = uiState.emailDescription.takeIf { it.isNotEmpty() },
                        isError = uiState.emailIsError,
                        keyboardActions = KeyboardActions(
                            onDone = { focusManager.clearFocus() },
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Done,
                        ),
                        enabled = uiState.enabled,
                        onFocusChange = uiState.onFocusChangeEmail,
                    )
                )
            }
        )
        // endregion Email

        Spacer(Modifier.height(36.dp))

        // region Button
        Button(
            ButtonStateUI(
                text = stringResource(R.string.send),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .testTagAndId("ResetPasswordScreen.Button.Send"),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = uiState.sendBtnState,
            ) { onSendButtonClick(focusManager, uiState) }
        )
        // endregion Button

        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Each annotation renders the view-model-backed entry point as its own preview. The fa locale
 * shows a right-to-left layout, and the two widths compare 360dp and 600dp screens.
 */
@Composable
@Preview(name = "ru", locale = "ru", group = "ResetPasswordScreen")
@Preview(name = "fa", locale = "fa", group = "ResetPasswordScreen")
@Preview(name = "small ru", locale = "ru", group = "ResetPasswordScreen", widthDp = 360)
@Preview(name = "large ru", locale = "ru", group = "ResetPasswordScreen", widthDp = 600)
private fun TestResetPasswordScreen() {
    // AppTheme wraps the screen, so the AppThemeParam typography and colors read by the layout
    // have values in the preview.
    AppTheme {
        ResetPasswordScreen()
    }
}

private fun onBackClick(uiState: ResetPasswordScreenUiState) {
    // This is the same onBack that ScreenContainer receives, so the nav bar arrow and the
    // container share one back handler.
    uiState.onBack.invoke()
}

private fun onSendButtonClick(
    focusManager: FocusManager,
    uiState: ResetPasswordScreenUiState,
) {
    // Focus is cleared first, which closes the keyboard before the view model handles the send.
    focusManager.clearFocus()
    uiState.onClickSendBtn.invoke()
}

private fun onEmailHintClick(
    uiState: ResetPasswordScreenUiState,
    focusManager: FocusManager,
    clickedHint: String,
) {
    // The chosen hint is forwarded to the state first. clearFocus(true) then forces focus off the
    // input, even where a focused element would otherwise keep it.
    uiState.onEmailHintClick.invoke(clickedHint)
    focusManager.clearFocus(true)
}
