/*
 * Builds the chat tab screen inside a ScreenContainer, drawing from a snapshot of ChatScreenVM's
 * uiState. Two flags on the ComposeScreen.ChatScreen argument drive the layout:
 * isHideVisibleBottomBar hides the bottom bar and adds navigation-bar padding, and
 * isUseLogoutButton swaps the back arrow for a logout action. Below the NavBar come
 * PersonalManagerView, which receives uiState, and ContactUsView, with a version footer pinned at
 * the bottom.
 */
package com.valvonix.partners.chat.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvonix.partners.R
import com.valvonix.partners.chat.presentation.view.ContactUsView
import com.valvonix.partners.chat.presentation.view.PersonalManagerView
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarItem
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

@Composable
internal fun ChatScreen(state: ComposeScreen.ChatScreen) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same VM
    // survives recomposition.
    val viewModel: ChatScreenVM = viewModel()
    // Reading value here makes ChatScreen recompose on each new uiState emission.
    val uiState = viewModel.uiState.collectAsState().value

    // The bar's visibility is the inverse of isHideVisibleBottomBar, and currentTab is fixed to
    // Chat for this screen.
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(
                isVisible = !state.isHideVisibleBottomBar,
                currentTab = BottomNavBarItem.Chat,
            ),
            onBack = uiState.onBack,
            content = {
                Box(
                    modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxSize()
                        .then(if (state.isHideVisibleBottomBar) Modifier.navigationBarsPadding() else Modifier)
                ) {
                    // The Column and the footer Text are both Box children, so the footer is
                    // overlaid on the Column's bottom edge rather than placed below it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppThemeParam.colors.backgroundPrimary)
                            .testTagAndId("ContactusScreen")
                    ) {
                        // Back arrow only when the bottom bar is hidden and no logout action is shown
                        val navBarIconState = if (state.isHideVisibleBottomBar && !state.isUseLogoutButton) {
                            // Keyed on uiState, the lambda is rebuilt only when a new uiState
                            // arrives, so it always calls that state's onBack. For example,
                            // hidden=true and logout=false gives Arrow, while hidden=true and
                            // logout=true gives None plus a logout action.
                            NavBarIconState.Arrow(onClick = remember(uiState) { { uiState.onBack() } })
                        } else {
                            NavBarIconState.None
                        }
                        NavBar(
                            navBarIconState = navBarIconState,
                            navBarTitleState = NavBarTitleState.Texts(
                                title = stringResource(R.string.chat_label),
                            ),
                            content = {
                                renderNavBarActions(state, uiState)
                            },
                        )

                        PersonalManagerView(uiState)

                        ContactUsView()
                    }
                    // The version shown is the literal "1.0.8" formatted into the app_version
                    // string resource.
                    Text(
                        modifier = Modifier
                            .testTagAndId("contactusScreenVersionTextTag")
                            .padding(16.dp)
                            .align(Alignment.BottomCenter),
                        text = stringResource(R.string.app_version, "1.0.8"),
                        color = AppThemeParam.colors.textSecondary,
                        style = AppThemeParam.typography.footnote,
                    )
                }
            },
        )
    )
}

/**
 * Being a RowScope extension lets this run inside NavBar's content lambda. When isUseLogoutButton
 * is false it emits nothing, leaving the action area empty.
 */
@Composable
internal fun RowScope.renderNavBarActions(screen: ComposeScreen.ChatScreen, state: ChatScreenUiState) {
    if (screen.isUseLogoutButton) {
        // The click goes straight to uiState's onLogout, with no wrapping or remember.
        IconButton(
            onClick = state.onLogout,
            content = closeIcon,
        )
    }
}
