/*
 * Shows the confirmation step for turning off two-factor authentication, where the user enters a
 * password and presses a confirm button. Disable2FaScreen gets the view model, collects its ui
 * state and hands a content lambda to ScreenContainer, while Disable2FaContent draws the nav bar,
 * messages, password input and button. Every user action goes back through callbacks carried on
 * the state (onBack, onInputPassword, onTurnOff), so the composables hold no logic beyond hiding
 * the keyboard before submitting.
 */
package com.valvonix.partners.two_fa.presentation.disable2fa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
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
import com.valvonix.uikit.utils.Keyboard
import com.valvonix.uikit.utils.keyboardAsMutableState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun Disable2FaScreen() {
    // viewModel() is scoped to the nearest ViewModelStoreOwner, so the same instance is returned
    // on every recomposition rather than a new one.
    val viewModel: Disable2FaScreenVM = viewModel()
    // collectAsState subscribes to the flow and triggers recomposition on each new state, and
    // .value takes the current snapshot that the content reads.
    val state = viewModel.uiState.collectAsState().value

    // The controller can be null when no software keyboard is available, which is why the button's
    // onClick calls hide() with a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val keyboardState = keyboardAsMutableState()
    val scrollState = rememberScrollState()

    // Reading through the delegate makes the keyboard value the LaunchedEffect key, so the effect
    // restarts each time the keyboard opens or closes.
    val keyboard by keyboardState
    // Scroll to the bottom when the keyboard opens so the input and button stay visible
    LaunchedEffect(keyboard) {
        if (keyboardState.value == Keyboard.Opened) {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // The same state.onBack handles both the container's back action and the NavBar arrow, so both
    // leave the screen the same way.
    ScreenContainer(state = ScreenContainerState(
        bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
        onBack = { state.onBack() },
        content = {
            Disable2FaContent(state, softwareKeyboardController)
        }
    ))
}

/**
 * The BoxScope receiver means this can only be called inside a Box scope, such as the content
 * lambda given to ScreenContainer.
 */
@Composable
private fun BoxScope.Disable2FaContent(
    state: Disable2FaUiState,
    softwareKeyboardController: SoftwareKeyboardController?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppThemeParam.colors.backgroundPrimary)
            .testTagAndId("TwoFactorAuthScreen")
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        NavBar(
            navBarIconState = NavBarIconState.Arrow({ state.onBack() }),
            navBarTitleState = NavBarTitleState.Texts(title = stringResource(R.string.double_authentication)),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 12.dp, 16.dp, 0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.auth_2fa_confirm_message),
                modifier = Modifier.fillMaxWidth(),
                style = AppThemeParam.typography.subhead,
                color = AppThemeParam.colors.textPrimary,
            )
            Spacer(modifier = Modifier.size(16.dp))

            Text(
                text = stringResource(R.string.auth_2fa_confirm_password_lable),
                modifier = Modifier.fillMaxWidth(),
                style = AppThemeParam.typography.callout,
                color = AppThemeParam.colors.textSecondary,
            )
            Spacer(modifier = Modifier.size(10.dp))

            // A null errorTextPassword means no error: the description is empty and isError is
            // false. Any non-null text is shown as the description with error styling.
            Input(
                uiState = InputUiState.InputPassword(
                    text = state.textPassword,
                    placeholder = stringResource(R.string.password),
                    onValueChange = { state.onInputPassword(it) },
                    description = state.errorTextPassword ?: "",
                    isError = state.errorTextPassword != null,
                    size = InputSize.XL,
                )
            )
            Spacer(modifier = Modifier.size(12.dp))

            // Enabled, disabled or other button states come from the view model through
            // state.buttonState, so this composable does not check the password itself.
            Button(
                state = ButtonStateUI(
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonStyle.FILL,
                    state = state.buttonState,
                    text = stringResource(R.string.auth_2fa_confirm_disable_btn_title),
                    size = ButtonSize.XL,
                    onClick = { softwareKeyboardController?.hide(); state.onTurnOff() },
                )
            )
        }
    }
}
