/*
 * Shows a full-screen success state with a tick badge, a confirmation message and exit buttons,
 * driven by the state that ActiveSessionSuccessScreenVM exposes. ActiveSessionSuccessScreen
 * collects that state and passes it to ScreenContainer, which hides the bottom navigation bar and
 * sends system back to the state's onBack. ActiveSessionSuccessScreenContent lays out the nav bar,
 * the badge and message, an optional two-factor prompt and a home button. Each click handler is a
 * lambda built by a small extension on ActiveSessionSuccessUiState. It is remembered per state
 * instance, so a new lambda is made only when a new state arrives.
 */
package com.valvonix.partners.active_session.presentation.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ActiveSessionSuccessScreen() {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // survives recomposition and configuration changes instead of being rebuilt each frame.
    val viewModel = viewModel<ActiveSessionSuccessScreenVM>()
    // collectAsState is called with no initial value, so uiState is a StateFlow. Each new emission
    // recomposes this function with the latest value.
    val stateData = viewModel.uiState.collectAsState()
    val state = stateData.value

    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = remember(state) { state.onScreenBackClick() },
            content = {
                ActiveSessionSuccessScreenContent(state)
            }
        )
    )
}

@Composable
private fun ActiveSessionSuccessScreenContent(state: ActiveSessionSuccessUiState) {
    // The background comes before systemBarsPadding, so the colour fills behind the status and
    // navigation bars while the content stays clear of them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppThemeParam.colors.backgroundPrimary)
            .testTagAndId("ActiveSessionScreen")
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arrow and the system back gesture both call the state's onBack, so both ways of
        // leaving behave the same.
        NavBar(
            navBarIconState = NavBarIconState.Arrow(
                onClick = remember(state) { state.onContentBackClick() }
            ),
            navBarTitleState = NavBarTitleState.Texts(title = stringResource(id = R.string.active_session))
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one below the message share the leftover height equally, which
            // centres the badge and text between the nav bar and the bottom controls. When the
            // two-factor block is shown there is less free space, so the badge sits higher.
            Spacer(modifier = Modifier.weight(1F))

            // The 76dp rounded tile holds a 36dp tinted tick centred inside it, leaving 20dp on
            // each side.
            Box(
                modifier = Modifier
                    .size(76.dp)
                    .background(
                        color = AppThemeParam.colors.transparentPositive,
                        shape = RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_ds_tick_big),
                    contentDescription = "",
                    modifier = Modifier.size(36.dp),
                    colorFilter = ColorFilter.tint(AppThemeParam.colors.accentPositive)
                )
            }
            Spacer(modifier = Modifier.size(16.dp))

            Text(
                text = stringResource(id = R.string.password_has_been_changed),
                style = AppThemeParam.typography.title3SemiBold,
                color = AppThemeParam.colors.textHeadline,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            Spacer(modifier = Modifier.weight(1F))

            // The comparison with false shows the prompt only when isTwoFactor is exactly false.
            // If the property is nullable, null hides it just as true does.
            if (state.isTwoFactor == false) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        modifier = Modifier,
                        painter = painterResource(id = R.drawable.ic_ds_info),
                        contentDescription = "",
                    )

                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = stringResource(id = R.string.should_to_enable_two_fa),
                        color = AppThemeParam.colors.textPrimary,
                        style = AppThemeParam.typography.callout,
                    )
                }

                Spacer(modifier = Modifier.size(12.dp))

                // This is the primary filled action. It calls the state's onNavigate2fa.
                Button(
                    state = ButtonStateUI(
                        text = stringResource(id = R.string.auth_2fa_manual_btn_title),
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.XL,
                        style = ButtonStyle.FILL,
                        state = ButtonState.DEFAULT,
                        onClick = remember(state) { state.onNavigate2faClick() }
                    )
                )

                Spacer(modifier = Modifier.size(12.dp))
            }

            // The home button is always shown. Its transparent style makes it the secondary action
            // when the filled two-factor button is above it.
            Button(
                state = ButtonStateUI(
                    text = stringResource(id = R.string.go_to_main_screen),
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.XL,
                    style = ButtonStyle.TRANSPARENT,
                    state = ButtonState.DEFAULT,
                    onClick = remember(state) { state.onHomeClick() }
                )
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * The extension returns a lambda rather than calling onHome at once. The call happens only on
 * click, against the state the lambda captured.
 */
private fun ActiveSessionSuccessUiState.onHomeClick(): () -> Unit = {
    onHome()
}

/**
 * Builds the handler for the filled two-factor button. It defers onNavigate2fa until that button
 * is clicked.
 */
private fun ActiveSessionSuccessUiState.onNavigate2faClick(): () -> Unit = {
    onNavigate2fa()
}

/**
 * Builds the handler for the nav bar arrow.
 */
private fun ActiveSessionSuccessUiState.onContentBackClick(): () -> Unit = {
    onBack()
}

/**
 * Builds the handler given to ScreenContainer for system back. It calls the same onBack as the
 * arrow handler.
 */
private fun ActiveSessionSuccessUiState.onScreenBackClick():  () -> Unit = {
    onBack()
}
