/*
 * Shows a full-screen success confirmation with a title bar, a tinted tick, a centred headline and
 * a close button, and hides the bottom navigation bar. SuccessCancelCodeScreen creates its view
 * model, reads the current UiState from its flow and passes that state down to NavBarView and
 * RowButton. The cross icon and the close button both call uiState.onBack, and the same callback
 * is given to ScreenContainer, so every exit shown here goes through the view model. SuccessIcon
 * and HeadlineText take no state and only draw fixed resources.
 */
package com.valvonix.partners.partnership.presentation.screen.cancel_code

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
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
fun SuccessCancelCodeScreen() {
    // remember keeps one view model across recompositions, but only while this composable stays in
    // composition, so leaving and re-entering the screen builds a fresh one.
    val vm = remember { SuccessCancelCodeScreenVM() }
    // Reading .value from collectAsState subscribes this composable, so a new UiState emitted by
    // the view model triggers recomposition with the new callbacks.
    val uiState = vm.uiState.collectAsState().value

    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = false),
            onBack = uiState.onBack,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding()
                        .testTagAndId("Partnership.AcceptedScreen"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    NavBarView(uiState)
                    // This spacer and the one before the button share the leftover height equally,
                    // which keeps the icon and headline vertically centred; for example, 300dp of
                    // free space gives 150dp above and 150dp below.
                    Spacer(modifier = Modifier.weight(1f))
                    SuccessIcon()
                    // The fixed 16dp gap does not take part in the weighted split, so the icon and
                    // text stay together at any screen height.
                    Spacer(modifier = Modifier.size(16.dp))
                    HeadlineText()
                    Spacer(modifier = Modifier.weight(1f))
                    RowButton(uiState)
                }
            },
        )
    )
}

@Composable
private fun SuccessIcon() {
    // A 76dp rounded tile holds a 36dp centred tick, leaving a 20dp margin on each side.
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
}

@Composable
private fun NavBarView(uiState: UiState) {
    // The left icon is set to Invisible, so the only control in the bar is the cross button built
    // in the lambda below.
    NavBar(
        NavBarIconState.Invisible,
        NavBarTitleState.Texts(
            stringResource(R.string.partner_title),
            textAlign = TextAlign.Center
        ),
        {
            IconButton(
                onClick = remember(uiState) {
                    {
                        uiState.onBack()
                    }
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_ds_cross),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = AppThemeParam.colors.controlsSecondaryActive
                )
            }
        }
    )
}

@Composable
private fun HeadlineText() {
    Text(
        text = stringResource(R.string.partner_change_success),
        modifier = Modifier.fillMaxWidth(),
        color = AppThemeParam.colors.textHeadline,
        textAlign = TextAlign.Center,
        style = AppThemeParam.typography.title3SemiBold
    )
}

@Composable
private fun RowButton(uiState: UiState) {
    // The close button does the same thing as the cross in the title bar. It spans the width minus
    // 16dp on each side and sits 16dp above the bottom edge.
    Button(
        ButtonStateUI(
            text = stringResource(R.string.close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            size = ButtonSize.XL,
            style = ButtonStyle.FILL,
            state = ButtonState.DEFAULT,
            onClick = remember(uiState) {
                {
                    uiState.onBack()
                }
            }
        ),
    )
}
