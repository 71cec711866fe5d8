/*
 * Shows a confirmation screen with a back-arrow bar, a prompt text and one full-width button,
 * placed in a ScreenContainer whose bottom nav bar is hidden. TwoFaAuthScreen creates the VM,
 * collects its uiState and hands both the state and the VM to screenContent. Both back paths, the
 * container's and the arrow's, call state.onBack, while the button calls vm.clickChange2Fa through
 * onChangeTwoFaClick.
 */
package com.valvonix.partners.two_fa.presentation.auth2fa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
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
fun TwoFaAuthScreen() {
    // remember keeps this VM only while the screen stays in composition; leaving composition or
    // recreating the activity cancels its scope and collectors, and builds a new one.
    val vm = remember { TwoFaAuthScreenVM() }
    // Keyed on vm, so a new VM instance cancels the old one's scope. Without this, coroutines
    // launched in viewModelScope would outlive the screen, because a VM built with remember is
    // never cleared by a ViewModelStore.
    DisposableEffect(vm) { onDispose { vm.viewModelScope.cancel() } }
    // Reading .value subscribes this composable, so each new uiState emission recomposes the
    // screen, and the lambdas below capture the latest state.
    val state = vm.uiState.collectAsState().value
    // The container's back action is sent to state.onBack, the same handler the nav arrow uses, so
    // both exits behave alike.
    ScreenContainer(
        state =
            ScreenContainerState(
                bottomNavBarOuterUiState =
                    BottomNavBarOuterUiState(
                        isVisible = false,
                    ),
                onBack = { state.onBack() },
                content = {
                    screenContent(
                        state = state,
                        vm = vm,
                    )
                },
            ),
    )
}

/**
 * The BoxScope receiver lets this be called only inside a Box scope, such as the container's
 * content lambda. state supplies the texts and back handler, and vm supplies the button action.
 */
@Composable
private fun BoxScope.screenContent(
    state: TwoFaUiState,
    vm: TwoFaAuthScreenVM,
) {
    // background comes before systemBarsPadding, so the colour fills the area behind the system
    // bars while the children stay inset.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppThemeParam.colors.backgroundPrimary)
                .testTagAndId("TwoFactorAuthScreen")
                .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NavBar(
            navBarIconState = NavBarIconState.Arrow(onClick = { state.onBack() }),
            navBarTitleState = NavBarTitleState.Texts(stringResource(R.string.double_authentication)),
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 12.dp,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.auth_2fa_confirm_message),
                color = AppThemeParam.colors.textPrimary,
                style = AppThemeParam.typography.subhead,
            )
            Spacer(modifier = Modifier.height(144.dp))
            // The label follows state.buttonText. The state is always DEFAULT, so the button is
            // never disabled and every tap calls clickChange2Fa again.
            Button(
                state =
                    ButtonStateUI(
                        text = state.buttonText,
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.XL,
                        style = ButtonStyle.FILL,
                        state = ButtonState.DEFAULT,
                        onClick = { onChangeTwoFaClick(vm) },
                    ),
            )
        }
    }
}

/**
 * Forwards the tap to the VM, so any extra click handling can go here without touching the button.
 */
private fun onChangeTwoFaClick(vm: TwoFaAuthScreenVM) {
    vm.clickChange2Fa()
}
