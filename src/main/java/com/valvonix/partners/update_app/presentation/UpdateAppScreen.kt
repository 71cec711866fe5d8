/*
 * Renders the update-app screen from a view model's ui state, showing either an "update available"
 * message with a start-update button or a "no update" message whose button goes back.
 * UpdateAppScreen collects the state and wraps the content in a ScreenContainer with the bottom
 * nav bar hidden. UpdateAppContent only reads the state passed in. The back arrow and the
 * container's back handler both call the same onBack callback.
 */
package com.valvonix.partners.update_app.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

/**
 * Entry composable with no parameters, so all data and callbacks come from the view model.
 */
@Composable
fun UpdateAppScreen() {
    // viewModel returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // and configuration changes reuse it rather than create a new one.
    val vm = viewModel<UpdateAppViewVm>()
    // collectAsState recomposes this screen each time the flow emits a new value, passing the
    // fresh state down to the content.
    val uiState by vm.uiState.collectAsState()

    // The bottom nav bar is hidden here.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(
                isVisible = false
            ),
            onBack = uiState.onBack,
            content = { UpdateAppContent(uiState) },
        )
    )
}

/**
 * Pure layout of a given state: the nav bar spans the full width, and the message and button sit
 * below it in a column padded by 16 dp.
 */
@Composable
private fun UpdateAppContent(state: UpdateAppUiState) {
    // systemBarsPadding keeps the nav bar and content clear of the status and navigation bars,
    // since the column fills the whole screen.
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NavBar(
            navBarIconState = NavBarIconState.Arrow(onClick = state.onBack),
            navBarTitleState = NavBarTitleState.Texts(title = stringResource(R.string.update_app_view_title))
        )

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(12.dp))

            // Only this flag picks the branch. Both branches share the same text style and 36 dp
            // gap, and differ in their strings and in the button's callback.
            when (state.isAvailableNewVersionGooglePlay) {
                true -> {
                    Text(
                        text = stringResource(
                            R.string.update_app_description_update_available,
                            "1.0.8"
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppThemeParam.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = AppThemeParam.typography.callout
                    )

                    Spacer(Modifier.height(36.dp))

                    // Tapping only invokes onStartUpdateApp, so any change on screen has to arrive
                    // as a new ui state from the view model.
                    Button(
                        state = ButtonStateUI(
                            text = stringResource(R.string.update_app_btn_update_available),
                            modifier = Modifier.fillMaxWidth(),
                            size = ButtonSize.XL,
                            style = ButtonStyle.FILL,
                            state = ButtonState.DEFAULT,
                            onClick = state.onStartUpdateApp
                        )
                    )
                }

                false -> {
                    Text(
                        text = stringResource(
                            R.string.update_app_description_update_not_available,
                            "1.0.8"
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppThemeParam.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = AppThemeParam.typography.callout
                    )

                    Spacer(Modifier.height(36.dp))

                    // With no update, the button calls onBack, the same action as the nav bar
                    // arrow.
                    Button(
                        state = ButtonStateUI(
                            text = stringResource(R.string.update_app_btn_update_not_available),
                            modifier = Modifier.fillMaxWidth(),
                            size = ButtonSize.XL,
                            style = ButtonStyle.FILL,
                            state = ButtonState.DEFAULT,
                            onClick = state.onBack
                        )
                    )
                }
            }
        }
    }
}
