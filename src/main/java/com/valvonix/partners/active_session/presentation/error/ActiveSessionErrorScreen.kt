/*
 * Shows a full-screen error page with a cross icon, the password_has_not_been_changed message, an
 * optional Telegram support card and a button labelled with the go_to_main_screen string. The
 * public composable creates the view model, collects its uiState and wraps the page in a
 * ScreenContainer with the bottom navigation bar hidden. The private overload only draws the
 * layout from that state. The container's back callback, the nav bar arrow and the main button all
 * call state.onBack, so they lead to the same place.
 */
package com.valvonix.partners.active_session.presentation.error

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

/**
 * Entry point: it owns the view model and state collection so the private overload stays a
 * stateless render of ActiveSessionErrorUiState.
 */
@Composable
fun ActiveSessionErrorScreen() {
    // remember keeps one view model across recompositions, but it is not scoped to a
    // ViewModelStore, so a new one is built whenever this composable leaves and re-enters
    // composition, for example after activity recreation.
    val screenVM = remember { ActiveSessionErrorScreenVM() }
    // Each new value emitted by uiState triggers a recomposition with the latest state.
    val state by screenVM.uiState.collectAsState()
    // The onBack lambda is keyed on state, so it is rebuilt whenever state changes and always
    // invokes the current state's onBack rather than a stale one.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = false),
            onBack = remember(state) { { state.onBack() } },
        ) {
            ActiveSessionErrorScreen(state = state)
        }
    )
}

@Composable
private fun ActiveSessionErrorScreen(
    state: ActiveSessionErrorUiState,
) {
    // systemBarsPadding comes after background, so the primary background colour still fills the
    // area behind the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppThemeParam.colors.backgroundPrimary)
            .testTagAndId("ActiveSessionErrorScreen")
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        // The title is left empty; the arrow gives a second route to onBack alongside the system
        // back gesture.
        NavBar(
            NavBarIconState.Arrow(
                onClick = remember(state) { { state.onBack() } },
            ),
            NavBarTitleState.Texts(),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one after the message both take weight 1f, so leftover height is
            // split equally and the icon-plus-text block sits vertically centred between the nav
            // bar and the bottom actions.
            Spacer(modifier = Modifier.weight(1f))

            // A 76dp tile holding a 36dp icon leaves (76 − 36) / 2 = 20dp of tinted margin on
            // every side.
            Box(
                modifier = Modifier
                    .size(76.dp)
                    .background(
                        color = AppThemeParam.colors.transparentNegative,
                        shape = RoundedCornerShape(16.dp),
                    ),
                contentAlignment = Alignment.Center
            ) {
                val icon: Painter = painterResource(id = R.drawable.ic_ds_cross)
                Image(
                    painter = icon,
                    contentDescription = "",
                    modifier = Modifier.size(36.dp),
                    colorFilter = ColorFilter.tint(AppThemeParam.colors.accentNegative),
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            Text(
                text = stringResource(R.string.password_has_not_been_changed),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = AppThemeParam.colors.textHeadline,
                textAlign = TextAlign.Center,
                style = AppThemeParam.typography.title3SemiBold,
            )
            Spacer(modifier = Modifier.weight(1f))

            // isNullOrBlank hides the card for null, "" and whitespace-only values such as "  ".
            // Its 16dp spacer is hidden too, so the button then sits directly under the lower
            // weighted spacer.
            if (!state.telegramContact.isNullOrBlank()) {
                Card(
                    CardUiState(
                        backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                    ) {
                        // The start slot ignores both lambda parameters and always draws the same
                        // 20dp Telegram image.
                        ActiveCell(
                            ActiveCellUiState(
                                startImage = CellStartImageUiState.Custom(
                                    enabled = true,
                                    content = { _, _ -> TelegramIcon(modifier = Modifier.size(20.dp)) }
                                ),
                                cellText = CellTextUiState(
                                    label = stringResource(R.string.telegram_live_chat_support),
                                ),
                                cellEnd = CellEndUiState.Icon(
                                    iconResId = R.drawable.ic_ds_arrow_right,
                                ),
                                onClick = remember(state) { { state.onClickTelegram() } },
                            ),
                        )
                    }
                )
                Spacer(modifier = Modifier.size(16.dp))
            }

            // The full-width XL filled button calls onBack, the same handler as the arrow and the
            // system back.
            Button(
                ButtonStateUI(
                    text = stringResource(R.string.go_to_main_screen),
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.XL,
                    style = ButtonStyle.FILL,
                    state = ButtonState.DEFAULT,
                    onClick = remember(state) { { state.onBack() } },
                )
            )
            // Bottom margin so the button does not touch the navigation bar inset.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * The size is left to the caller; the Telegram cell passes 20dp.
 */
@Composable
private fun TelegramIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_ds_telegram),
        contentDescription = "",
        modifier = modifier,
    )
}
