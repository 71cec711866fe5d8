/*
 * Builds the screen for turning on two-factor authentication by hand, in three cards: an app-store
 * step, a read-only secret key with a copy button, and a numeric code field with an info link and
 * a turn-on button. The screen keeps no data of its own beyond scroll position. It reads text and
 * button states from the Enable2FaUiState that the view model emits, and sends every tap and
 * keystroke back through that state's callbacks. The single ScrollState is created at the top,
 * passed down to the scrolling column, and moved there when the soft keyboard opens.
 */
package com.valvonix.partners.two_fa.presentation.enable2fa

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.Keyboard
import com.valvonix.uikit.utils.keyboardAsMutableState
import com.valvonix.uikit.utils.testTagAndId
import com.valvonix.partners.R

@Composable
fun Enable2faScreen(credentialsUrl: String, workFlowId: String) {
    // The factory runs only when no Enable2FaScreenVM exists yet for the current
    // ViewModelStoreOwner. On recomposition or a configuration change the existing instance is
    // returned, so new credentialsUrl or workFlowId values do not rebuild it.
    val viewModel = viewModel<Enable2FaScreenVM>(
        factory = viewModelFactory {
            initializer { Enable2FaScreenVM(credentialsUrl, workFlowId) }
        }
    )
    // Each new emission recomposes the screen. Because uiState is a delegated local, lambdas such
    // as onBack read the current value when they are invoked, not the value from when they were
    // built.
    val uiState: Enable2FaUiState by viewModel.uiState.collectAsState()

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Tracks whether the soft keyboard is open, and serves as the key of the effect below.
    val keyboard by keyboardAsMutableState()

    val scrollState = rememberScrollState()
    // Scroll down so the code input stays visible above the keyboard
    LaunchedEffect(keyboard) {
        // A change of key cancels the previous effect, so a scroll still running is stopped when
        // the keyboard closes. A scroll target beyond the content is clamped by ScrollState to its
        // maximum, so the column stops at its bottom.
        if (keyboard == Keyboard.Opened) scrollState.animateScrollTo(999)
    }

    // The system back action and the nav bar arrow both go to uiState.onBack, so back handling has
    // one place to change.
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = { uiState.onBack() },
            content = {
                enable2faLayout(
                    uiState,
                    scrollState,
                    focusManager,
                    keyboardController
                )
            }
        )
    )
}

/**
 * Declared on BoxScope, so it can only be called from a Box receiver such as the ScreenContainer
 * content lambda. The nav bar stays fixed, and only the card column below it scrolls. The
 * scrollState passed in must be the same instance the keyboard effect animates, or that scroll has
 * no visible result.
 */
@Composable
private fun BoxScope.enable2faLayout(
    uiState: Enable2FaUiState,
    scrollState: ScrollState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding()
        .testTagAndId("Enable2faScreen")
        .systemBarsPadding(),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    NavBar(
        navBarIconState = NavBarIconState.Arrow {
            uiState.onBack()
        },
        navBarTitleState = NavBarTitleState.Texts(
            title = stringResource(id = R.string.auth_2fa_manual_view_title)
        )
    )

    // Scrolling is applied here, below the NavBar, so the title and back arrow stay on screen
    // while the cards move.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // The three cards share the elevated background color and are separated by 12dp
            // spacers. Their order sets the numbered step sequence shown to the user.
            Card(
                CardUiState(
                    backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                    content = { googleAuthenticatorStep(uiState) }
                )
            )
            Spacer(modifier = Modifier.size(12.dp))

            Card(
                CardUiState(
                    backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                    content = { secretKeyStep(uiState) }
                )
            )
            Spacer(modifier = Modifier.size(12.dp))

            Card(
                CardUiState(
                    backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                    content = { codeInputStep(uiState, focusManager, keyboardController) }
                )
            )
        }
    }
}

/**
 * Step one card: the whole card, text and logo included, acts as one tap target that calls
 * onClickGoogleAuthenticator.
 */
@Composable
private fun googleAuthenticatorStep(uiState: Enable2FaUiState) {
    // clickable comes before padding, so the 24dp padding is part of the tappable area and the
    // ripple covers the full card width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { uiState.onClickGoogleAuthenticator() }
            .padding(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The step label takes the title3SemiBold size and weight, followed by a space, while the
        // description keeps the subhead style. For example, the label and description are joined
        // into one annotated text with only the label styled.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = AppThemeParam.typography.title3SemiBold.fontSize,
                        fontWeight = AppThemeParam.typography.title3SemiBold.fontWeight
                    )
                ) { append("${stringResource(id = R.string.auth_2fa_manual_step1)} ") }
                append(stringResource(id = R.string.auth_2fa_manual_step1_descr))
            },
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.subhead
        )
        Spacer(modifier = Modifier.size(16.dp))
        // contentDescription is null, so screen readers skip the logo and rely on the step text
        // for meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_google_play_logo),
            contentDescription = null,
            alignment = Alignment.Center
        )
    }
}

/**
 * Step two card: shows the secret key and lets the user copy it, without allowing edits.
 */
@Composable
private fun secretKeyStep(uiState: Enable2FaUiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = AppThemeParam.typography.title3SemiBold.fontSize,
                        fontWeight = AppThemeParam.typography.title3SemiBold.fontWeight
                    )
                ) { append("${stringResource(id = R.string.auth_2fa_manual_step2)} ") }
                append(stringResource(R.string.auth_2fa_manual_step2_descr))
            },
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.subhead
        )
        Spacer(modifier = Modifier.size(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the key field whatever width is left after the copy button and the
            // 10dp spacer are measured, so a long key cannot push the button off the row.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // readOnly with an empty onValueChange means the displayed text changes only when
                // uiState.secretKey changes.
                Input(
                    uiState = InputUiState.InputText(
                        text = uiState.secretKey,
                        size = InputSize.XL,
                        readOnly = true,
                        onValueChange = { }
                    )
                )
            }

            Spacer(modifier = Modifier.size(10.dp))

            // The copy button's enabled or loading look comes from uiState.btnCopyState, so the
            // view model controls its feedback after a copy.
            Button(
                state = ButtonStateUI(
                    style = ButtonStyle.TRANSPARENT,
                    state = uiState.btnCopyState,
                    size = ButtonSize.XL,
                    icon = R.drawable.ic_ds_copy
                ) {
                    uiState.onCopySecretKey()
                }
            )
        }

        Spacer(modifier = Modifier.size(10.dp))
    }
}

/**
 * Step three card: collects the code the user types, shows validation errors, and starts enabling.
 * focusManager and keyboardController are passed in from the top-level screen, where the
 * composition locals are read once.
 */
@Composable
private fun codeInputStep(
    uiState: Enable2FaUiState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = AppThemeParam.typography.title3SemiBold.fontSize,
                        fontWeight = AppThemeParam.typography.title3SemiBold.fontWeight
                    )
                ) { append("${stringResource(id = R.string.auth_2fa_manual_step3)} ") }

                val conditionDescription = stringResource(R.string.auth_2fa_manual_step3_descr)


                append(conditionDescription)
            },
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.subhead
        )
        Spacer(modifier = Modifier.size(16.dp))

        // The field shows uiState.code rather than local text. Each keystroke goes to onInputCode,
        // and a character the view model does not store will not appear. A non-null errorCode both
        // turns on the error styling and is shown as the helper text.
        Input(
            uiState = InputUiState.InputText(
                text = uiState.code,
                size = InputSize.XL,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                onValueChange = { uiState.onInputCode(it) },
                isError = uiState.errorCode != null,
                description = uiState.errorCode
            )
        )
        Spacer(modifier = Modifier.size(4.dp))
        // This info button always uses ButtonState.DEFAULT, whatever the error state, so the
        // bottom sheet stays reachable while the code is invalid.
        Button(
            state = ButtonStateUI(
                text = stringResource(id = R.string.auth_2fa_text_field_error_key_invalid_info_label),
                style = ButtonStyle.GHOST,
                state = ButtonState.DEFAULT,
                size = ButtonSize.M
            ) {
                uiState.onShowInfoBottomSheet()
            }
        )

        Spacer(modifier = Modifier.size(18.dp))
        // Enabled, disabled or loading state comes entirely from uiState.btnTurnOnState.
        Button(
            state = ButtonStateUI(
                text = stringResource(R.string.auth_2fa_manual_btn_title),
                style = ButtonStyle.FILL,
                state = uiState.btnTurnOnState,
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.XL,
            ) {
                // Focus is cleared with force = true, then the keyboard is hidden, before the
                // request starts. This closes the keyboard so the code field is no longer focused
                // while enabling runs. keyboardController can be null, so hide is only called when
                // a controller exists.
                focusManager.clearFocus(true)
                keyboardController?.hide()
                uiState.onEnable2fa()
            }
        )
    }
}
