/*
 * Renders the PIN verify screen by pairing a view model, which lives as long as the composition,
 * with a private stateless layout. The public overload collects the view model's UI state and
 * passes each new outer state to it. It also routes system back presses to the state. The layout
 * stacks a centered title bar over the PIN block and draws an optional alert on top.
 */
package com.valvonix.partners.pin.presentation.verify

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.pin.presentation.PinBlock
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.alert.Alert
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState

@Composable
fun PinVerifyScreen(outerUiState: PinVerifyScreenOuterUiState) {
    val scope = rememberCoroutineScope()
    // Because it is remembered, recompositions reuse one view model, and any work launched in the
    // given scope is cancelled when the screen leaves composition.
    val vm = remember { PinVerifyScreenVM(scope) }
    // Reading value here makes the screen recompose on every emitted state.
    val state = vm.uiStateFlow.collectAsState().value
    // The effect reruns only when a non-equal outer state arrives, and a new callback lambda
    // instance is enough to make it unequal.
    LaunchedEffect(outerUiState) {
        state.onChangeOuterUiState(outerUiState)
    }
    BackHandler { state.onBack() }
    PinVerifyScreen(state)
}

@Composable
private fun PinVerifyScreen(state: PinVerifyScreenUiState) {
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = {},
            content = {
                Column(
                    modifier = Modifier
                        .background(AppThemeParam.colors.backgroundPrimary)
                        .statusBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    NavBar(
                        navBarIconState = NavBarIconState.None,
                        navBarTitleState = NavBarTitleState.Texts(
                            title = stringResource(id = R.string.write_an_acces_code),
                            textAlign = TextAlign.Center,
                        ),
                        backgroundColor = AppThemeParam.colors.backgroundPrimary,
                    )

                    // The Column already pads for the status bar, so only the navigation bar inset
                    // is added here.
                    Box(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        PinBlock(state.pinBlockUiState)
                        // An alert appears only when the state holds one, and it is declared after
                        // the PIN block so it draws above it.
                        state.alertUiState?.let {
                            Alert(uiState = it)
                        }
                    }
                }
            },
        )
    )
}

/**
 * The previews cover narrow, short, wide and default Russian layouts plus a right-to-left Farsi
 * one.
 */
@Preview(
    group = "PinVerifyScreen", locale = "ru", widthDp = 360, name = "small ru",
)
@Preview(
    group = "PinVerifyScreen", locale = "ru", heightDp = 700, widthDp = 360, name = "small ru 2",
)
@Preview(
    group = "PinVerifyScreen", locale = "ru", widthDp = 600, name = "large ru",
)
@Preview(
    group = "PinVerifyScreen", locale = "ru", name = "ru"
)
@Preview(
    group = "PinVerifyScreen",
    name = "fa",
    locale = "fa",
)
@Composable
private fun TestPinVerifyScreen() {
    AppTheme {
        // The callback is a no-op, so a correct PIN does nothing in previews.
        PinVerifyScreen(PinVerifyScreenOuterUiState(onPinCorrectEntered = {}))
    }
}
