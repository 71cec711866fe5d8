/*
 * Shows a full-screen error view built from the screen params: a nav bar with a back arrow and a
 * title, then an error block with a title, a subtitle and an action button. A view model holds the
 * back and support callbacks in a state flow, and the screen reads that flow as Compose state. The
 * bottom navigation bar is hidden on this screen.
 */
package com.valvonix.partners.common.error_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.common.ui.ErrorBlock
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState

@Composable
fun ErrorScreen(
    params: ComposeScreen.ErrorScreen,
) {
    // remember has no keys, so the view model is kept across recompositions and keeps the params
    // from the first composition even if later params differ.
    val viewModel: ErrorScreenVM = remember { ErrorScreenVM(params) }
    val uiState = viewModel.uiState.collectAsState().value
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = false),
            onBack = uiState.onBack,
            content = {
                Column(
                    Modifier
                        .fillMaxSize()
                        .systemBarsPadding()
                ) {
                    NavBar(
                        navBarIconState = NavBarIconState.Arrow(
                            onClick = {
                                uiState.onBack()
                                params.additionalBackNavigation?.invoke()
                            }
                        ),
                        navBarTitleState = NavBarTitleState.Texts(params.navBarTitle),
                    )
                    Box(
                        modifier = Modifier.padding(horizontal = 16.dp),
                    ) {
                        // The view model always sets onClickSupport, so the button either runs the
                        // override from params or opens the chat screen.
                        ErrorBlock(
                            title = params.bodyTitle,
                            subtitle = params.bodySubtitle,
                            onClick = uiState.onClickSupport,
                            buttonText = params.buttonText,
                        )
                    }
                }
            },
        )
    )
}
