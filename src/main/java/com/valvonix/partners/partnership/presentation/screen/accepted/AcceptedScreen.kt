/*
 * Shows a full-screen success view: a nav bar with a close icon, a centred tick badge with a title
 * and description, and a full-width button at the bottom. It reads its UiState from an
 * AcceptedScreenVM that it creates itself and collects as Compose state. That state's onBack
 * callback is used twice: ScreenContainer receives it, and the cross icon calls it. The bottom
 * button calls onBackHome. The two private helpers at the end only forward a click to the matching
 * UiState callback.
 */
package com.valvonix.partners.partnership.presentation.screen.accepted

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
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

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AcceptedScreen() {
    // remember keeps one view model instance for as long as this composable stays in composition.
    // It is not tied to a ViewModelStore, so a new instance is built whenever the screen enters
    // composition again.
    val vm = remember { AcceptedScreenVM() }
    // collectAsState recomposes the screen each time the flow emits a different UiState instance.
    val uiState: UiState by vm.uiState.collectAsState()

    // The bottom navigation bar is hidden on this screen. The same onBack callback that the cross
    // icon uses is passed to the container here.
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = false),
            onBack = uiState.onBack,
            content = {
                AcceptedScreenContent(uiState)
            },
        )
    )
}

@Composable
private fun BoxScope.AcceptedScreenContent(state: UiState) {
    // systemBarsPadding keeps the content clear of the status bar and navigation bar. Horizontal
    // centring applies to every child, including the badge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .testTagAndId("Partnership.AcceptedScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NavBar(
            navBarIconState = NavBarIconState.Invisible,
            navBarTitleState = NavBarTitleState.Texts(
                title = stringResource(R.string.partner_title),
                textAlign = TextAlign.Center
            ),
            content = { NavBarContent(state) }
        )

        // This spacer and the one below the description share the leftover height equally. That
        // keeps the badge and texts vertically centred between the nav bar and the bottom-anchored
        // button.
        Spacer(modifier = Modifier.weight(1f))

        // A 76dp rounded square in the theme's transparent positive colour, with a 36dp tick
        // tinted in the accent positive colour centred inside it.
        Box(
            modifier = Modifier
                .size(76.dp)
                .background(AppThemeParam.colors.transparentPositive, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_ds_tick_big),
                contentDescription = "",
                modifier = Modifier
                    .size(36.dp),
                colorFilter = ColorFilter.tint(AppThemeParam.colors.accentPositive)
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = stringResource(R.string.partner_success_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppThemeParam.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = AppThemeParam.typography.title3SemiBold
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.partner_success_describtion),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppThemeParam.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppThemeParam.typography.body
        )
        // This is the second weighted spacer. It pushes the button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        Button(
            state = ButtonStateUI(
                text = stringResource(R.string.home),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = ButtonState.DEFAULT,
                onClick = remember(state) { { onBackHomeClick(state) } },
            )
        )
    }
}

/**
 * This content goes into NavBar's content slot, and its only item is the close icon. Since the nav
 * bar's own icon state is Invisible, this icon is the only control in the nav bar.
 */
@Composable
private fun RowScope.NavBarContent(state: UiState) {
    // Keyed on state, like the button's handler, so the lambda is rebuilt only when the UiState
    // instance changes.
    IconButton(onClick = remember(state) { { onBackClick(state) } }) {
        Icon(
            painter = painterResource(R.drawable.ic_ds_cross),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = AppThemeParam.colors.controlsSecondaryActive
        )
    }
}

private fun onBackClick(state: UiState) {
    state.onBack()
}

private fun onBackHomeClick(state: UiState) {
    state.onBackHome()
}
