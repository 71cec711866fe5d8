/*
 * Shows a failure screen after a cancel-code attempt, with a crossed icon, an error title, a
 * description and an action button. The composable builds its view model once, reads the current
 * state from its flow, and hands that state to a screen container. The close icon in the nav bar
 * calls the state's back callback, and the bottom button calls its chat callback. The view model
 * turns both callbacks into coordinator navigation.
 */
package com.valvonix.partners.partnership.presentation.screen.fail_cancel_code

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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

@Composable
fun FailCancelCode() {
    // Remembered so that recompositions reuse one view model; leaving the composition drops it,
    // and a fresh one is built on return.
    val vm = remember { FailCancelCodeVM() }

    // Collecting here recomposes the screen whenever the flow emits a new state.
    val uiState = vm.uiState.collectAsState().value

    // System back goes to the same callback as the close icon in the nav bar.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = uiState.onBack,
            content = { BoxContent(uiState) }
        )
    )
}

@Composable
private fun BoxScope.BoxContent(state: UiState) {
    // Fills the container inside the system bar insets and stacks content from the top, centered
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .testTagAndId("Partnership.AcceptedScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is centered, and the close button is passed in through the content slot.
        NavBar(
            navBarIconState = NavBarIconState.Invisible,
            navBarTitleState = NavBarTitleState.Texts(
                stringResource(R.string.partner_title),
                textAlign = TextAlign.Center
            ),
            content = { NavBarContent(state) }
        )

        // This spacer and the later weighted one split the leftover height equally, so the icon
        // and texts sit midway between the nav bar and the button.
        Spacer(Modifier.weight(1f))

        // A 76 dp rounded tile around a 36 dp glyph leaves 20 dp on each side.
        Box(
            modifier = Modifier
                .size(76.dp)
                .background(
                    color = AppThemeParam.colors.transparentNegative,
                    shape = RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The cross drawable is tinted with the negative accent to match the negative-tinted
            // tile behind it.
            Image(
                painter = painterResource(R.drawable.ic_ds_cross),
                contentDescription = "",
                modifier = Modifier.size(36.dp),
                colorFilter = ColorFilter.tint(AppThemeParam.colors.accentNegative)
            )
        }
        Spacer(Modifier.size(16.dp))
        // Both texts span the full width less 16 dp of side padding and center their lines.
        Text(
            text = stringResource(R.string.partner_change_error),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.title3SemiBold,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.partner_change_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.body,
            textAlign = TextAlign.Center
        )
        // The second weighted spacer pushes the button to the bottom edge.
        Spacer(Modifier.weight(1f))
        // The 16 dp bottom padding keeps the button off the screen edge, and a click opens chat
        // through the state callback.
        Button(
            ButtonStateUI(
                text = stringResource(R.string.partner_change_description_action),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = ButtonState.DEFAULT,
                onClick = remember(state) { { state.onChat() } }
            )
        )
    }
}

/**
 * Close icon for the nav bar row; clicking it runs the state's back callback.
 */
@Composable
private fun RowScope.NavBarContent(state: UiState) {
    // Keyed on state, so a new state object yields a new click lambda that calls its current
    // callback.
    IconButton(
        onClick = remember(state) { { state.onBack() } },
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_ds_cross),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = AppThemeParam.colors.controlsSecondaryActive
            )
        }
    )
}
