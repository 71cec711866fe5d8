/*
 * Shows the screen where the user enters a code sent to their e-mail address. The no-argument
 * entry point gets a view model, collects its UI state and hands it to the stateless overload
 * inside ScreenContainer, with the bottom navigation bar visible. The stateless overload draws a
 * navigation bar above a box that stacks the main block and a loading block. The main block shows
 * the subtitle with the address in bold, the PIN entry and its error text, the resend and
 * change-e-mail buttons, and a bottom text button. Every user action goes to a callback carried in
 * the UI state, so the layout keeps no state of its own.
 */
package com.valvonix.partners.profile.presentation.email.confirm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.pin_view.PinView
import com.valvonix.uikit.design_system.view.pin_view.state.PinViewUiState
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun EmailConfirmScreen() {
    // The factory lambda runs only when the owner's view model store has no instance yet, so the
    // same view model is reused across recompositions.
    val viewModel: EmailConfirmScreenVM = viewModel { EmailConfirmScreenVM() }
    // Reading the collected value here makes every new emission recompose this function and
    // rebuild the container state below.
    val uiState = viewModel.uiStateFlow.collectAsState().value
    // The same onBack callback drives both the container's back handling and the arrow in the
    // NavBar, so both back paths behave alike.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = true),
            content = { EmailConfirmScreen(uiState) },
            onBack = uiState.onBack
        )
    )
}

/**
 * Stateless overload: it only reads the given state, which also lets it be rendered without a view
 * model.
 */
@Composable
fun EmailConfirmScreen(
    state: EmailConfirmScreenUiState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {
            NavBar(
                navBarIconState = NavBarIconState.Arrow(onClick = { state.onBack() }),
                navBarTitleState = NavBarTitleState.Texts(title = stringResource(R.string.email_confirm_title))
            )
        }

        // Children of a Box are drawn in order, so the status block added after MainBlock is
        // painted on top of it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            MainBlock(state)

            // Only the loading flag is passed here; the same flag also turns off the PIN entry in
            // MainBlock.
            StatusBlock(StatusBlockUiState.Load(state.isLoading))
        }
    }
}

@Composable
private fun MainBlock(state: EmailConfirmScreenUiState) {
    // The controller can be null when no software keyboard is available, which is why the resend
    // click calls hide with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /* Space */
        Spacer(Modifier.height(16.dp))

        /* Subtitle */
        run {
            Text(
                text = buildAnnotatedString {
                    // The address is inserted through the string resource's format argument, so
                    // its position in the text depends on the current locale's wording.
                    val description = stringResource(
                        R.string.email_confirm_description,
                        state.email
                    )
                    // Adds the whole description as one run in the primary text colour, before the
                    // bold span is laid over part of it.
                    withStyle(
                        style = SpanStyle(color = AppThemeParam.colors.textPrimary)
                    ) {
                        append(description)
                    }
                    // The e-mail address inside the description is shown in bold
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = description.indexOf(
                            state.email
                        ),
                        end = description.indexOf(
                            state.email
                        ) + state.email.length
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAndId("EmailConfirmScreen.Text.Subtitle"),
                textAlign = TextAlign.Center,
                color = AppThemeParam.colors.textPrimary,
                style = AppThemeParam.typography.subhead
            )
        }

        /* Space */
        Spacer(Modifier.height(24.dp))

        /* PinView */
        run {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Input is enabled only when nothing is loading and the state allows it. For
                // example, isLoading = true turns it off even if pinViewEnabled is true.
                PinView(
                    uiState = PinViewUiState(
                        pinCodeMap = state.pinCodeMap,
                        enabled = !state.isLoading && state.pinViewEnabled,
                        readOnly = false,
                        isError = state.pinViewIsError,
                        onPinEnter = state.onPinEnter,
                        onChangePin = state.onChangePin,
                    )
                )

                /* Space */
                Spacer(Modifier.height(8.dp))

                run {
                    // The error text sits right under the PIN entry and uses the negative accent
                    // colour; its content comes directly from the state.
                    Text(
                        text = state.pinErrorText,
                        modifier = Modifier
                            .testTagAndId("EmailConfirmScreen.Text.PinErrorText"),
                        color = AppThemeParam.colors.accentNegative,
                        style = AppThemeParam.typography.caption1
                    )
                }
            }
        }

        /* Buttons */
        Column(
            modifier = Modifier
                .heightIn(max = 102.dp)
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hides the keyboard first so that the PIN keyboard is closed before the resend
            // callback runs.
            Button(
                state = ButtonStateUI(
                    text = stringResource(R.string.verify_email_confirm_btn_resend_title),
                    modifier = Modifier
                        .testTagAndId("EmailConfirmScreen.Button.ResendCode"),
                    size = ButtonSize.M,
                    style = ButtonStyle.TRANSPARENT,
                    state = state.btnResendState,
                    onClick = {
                        keyboardController?.hide()
                        state.onClickBtnResend()
                    }
                )
            )

            /* Space */
            Spacer(Modifier.height(16.dp))

            // Unlike the resend button, this button always stays in the DEFAULT state and passes
            // its click straight to the state callback.
            Button(
                state = ButtonStateUI(
                    text = stringResource(R.string.verify_email_confirm_change_email),
                    modifier = Modifier
                        .testTagAndId("EmailConfirmScreen.Button.ChangeEmail"),
                    size = ButtonSize.M,
                    style = ButtonStyle.GHOST,
                    state = ButtonState.DEFAULT,
                    onClick = state.onClickChangeEmail
                )
            )
        }
        // This spacer and the buttons column both have weight 1f, so they split the height left
        // over. The buttons column is still capped at 102dp by heightIn, and this spacer pushes
        // the text button to the bottom.
        Spacer(Modifier.weight(1f))

        TextButton(
            onClick = state.onClickWhyVerifyEmail,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            // The label content comes from whyVerifyEmailLabel and is placed inside the full-width
            // TextButton.
            whyVerifyEmailLabel()
        }
    }
}

/**
 * Renders the screen in a left-to-right (ru) and a right-to-left (fa) locale, and at 600dp and
 * 360dp widths, to check layout and the bold span in each.
 */
@Preview(group = "EmailConfirmScreen", name = "ru", locale = "ru")
@Preview(group = "EmailConfirmScreen", name = "fa", locale = "fa")
@Preview(group = "EmailConfirmScreen", name = "large ru", locale = "ru", widthDp = 600)
@Preview(group = "EmailConfirmScreen", name = "small ru", locale = "ru", widthDp = 360)
@Composable
private fun TestEmailConfirmScreen() {
    // Wraps the preview in AppTheme so that the AppThemeParam colours and typography read by the
    // screen are provided.
    AppTheme {
        emailConfirmScreenPreview()
    }
}
