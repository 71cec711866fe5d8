/*
 * Renders the active sessions screen. It shows the current device's session, any other sessions
 * and an entry to two-factor authentication. ActiveSessionScreen reads ActiveSessionScreenUiState
 * from ActiveSessionScreenVM and passes that one object down unchanged to the content and to each
 * section. User actions go back through callbacks held on that state: onBack,
 * onBottomSheetQuestion and on2Fa. Whether otherSessions is empty decides three things: whether
 * the other-sessions card appears, and both the enabled state and the colour of the "end all other
 * sessions" action.
 */
package com.valvonix.partners.active_session.presentation.sessions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.feature.active_sessions.presentation.sessions.SessionItem
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ActiveSessionScreen() {
    // The view model comes from the nearest ViewModelStoreOwner, so recompositions of this screen
    // get the same instance rather than a new one.
    val vm = viewModel<ActiveSessionScreenVM>()
    // Reading .value here subscribes this composable to uiState, so each new state recomposes the
    // whole screen with the latest snapshot.
    val state = vm.uiState.collectAsState().value


    // The bottom navigation bar is hidden for this screen. The onBack lambda is rebuilt on each
    // recomposition, so it always calls the callback of the newest state; the NavBar arrow further
    // down calls the same callback.
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(
                isVisible = false,
            ),
            onBack = { state.onBack() },
        ) { ActiveSessionScreenContent(state) },
    )
}


@Composable
fun ActiveSessionScreenContent(
    uiState: ActiveSessionScreenUiState,
) {
    // The background comes before systemBarsPadding, so the colour also fills the area under the
    // system bars while the children are inset from them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppThemeParam.colors.backgroundPrimary)
            .testTagAndId("ActiveSessionScreen")
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavBar(
            navBarIconState = NavBarIconState.Arrow { uiState.onBack() },
            navBarTitleState = NavBarTitleState.Texts(stringResource(R.string.active_session)),
        )
        // Only this inner column scrolls, so the NavBar above stays fixed. The padding is applied
        // outside verticalScroll, so the 16dp side margins do not scroll with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                uiState = CardUiState(
                    backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                    content = {
                        CurrentSessionSection(uiState)
                    }
                )
            )

            Spacer(modifier = Modifier.size(16.dp))
            // With no other sessions this card is dropped, but the spacers on both sides stay, so
            // the first and last cards end up 16 + 16 = 32dp apart.
            if (uiState.otherSessions.isNotEmpty()) {
                Card(
                    uiState = CardUiState(
                        backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                        content = {
                            OtherSessionsSection(uiState)
                        }
                    )
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            Card(
                uiState = CardUiState(
                    backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                    content = {
                        TwoFactorAuthCell(uiState)
                    }
                )
            )
        }
    }
}


/**
 * The placeholder sits outside the padding in the modifier chain, so while isLoading is true it
 * covers the whole section, including the 24dp and 32dp insets.
 */
@Composable
private fun CurrentSessionSection(state: ActiveSessionScreenUiState) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .placeholder(state.isLoading)
        .padding(horizontal = 24.dp, vertical = 32.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Text(
        text = stringResource(R.string.this_device),
        color = AppThemeParam.colors.textHeadline,
        style = AppThemeParam.typography.title3
    )
    Spacer(modifier = Modifier.size(16.dp))
    // When currentSession is null, no item is drawn, but the heading, the "online" label and the
    // end-all action still appear.
    state.currentSession?.let { SessionItem(it) }
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.online),
        color = AppThemeParam.colors.accentLink,
        style = AppThemeParam.typography.subhead
    )
    Spacer(modifier = Modifier.height(12.dp))
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppThemeParam.colors.strokePrimary)
    )
    Spacer(
        Modifier
            .size(12.dp)
    )
    // The click handler sits before the padding, so the 8dp above and below the text is also
    // tappable. The enabled flag and the colour test the same list from opposite sides, so a
    // disabled action is always shown in the secondary colour.
    Text(
        text = stringResource(R.string.end_all_other_sessions),
        modifier = Modifier
            .clickable(
                enabled = state.otherSessions.isNotEmpty()
            )
            { state.onBottomSheetQuestion() }
            .padding(vertical = 8.dp),
        color = if (state.otherSessions.isEmpty()) AppThemeParam.colors.textSecondary else AppThemeParam.colors.accentNegative,
        style = AppThemeParam.typography.body
    )

    Text(
        text = stringResource(R.string.end_all_other_sessions_description),
        color = AppThemeParam.colors.textSecondary,
        style = AppThemeParam.typography.footnote
    )
}

@Composable
private fun OtherSessionsSection(state: ActiveSessionScreenUiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.other_sessions),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.title3
        )
        // The 16dp spacer comes before every item, the first one included, so it also separates
        // the heading from the first session.
        state.otherSessions.forEachIndexed { index, item ->
            Spacer(modifier = Modifier.height(16.dp))
            SessionItem(item)
            Spacer(modifier = Modifier.size(8.dp))
            // lastActivity is shown exactly as the item provides it, with no formatting on this
            // screen.
            Text(
                text = item.attributes.lastActivity,
                color = AppThemeParam.colors.textSecondary,
                style = AppThemeParam.typography.subhead
            )
            // Divider between sessions, skipped after the last one
            if (index != state.otherSessions.size - 1) {
                Spacer(modifier = Modifier.height(12.dp))
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppThemeParam.colors.strokePrimary)
                )
            }
        }
    }
}


@Composable
private fun TwoFactorAuthCell(state: ActiveSessionScreenUiState) {
    // The whole cell is clickable and calls on2Fa. Because the click handler sits before the
    // vertical padding, the touch area includes that padding.
    ActiveCell(
        uiState = ActiveCellUiState(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { state.on2Fa() }
                .padding(vertical = 8.dp),
            true,
            false,
            startImage = CellStartImageUiState.Custom(
                enabled = true,
                content = { _, _ ->
                    Image(
                        painter = painterResource(id = R.drawable.ic_auth),
                        contentDescription = stringResource(R.string.double_authentication)
                    )
                }
            ),
            cellText = CellTextUiState(
                label = stringResource(R.string.double_authentication)
            ),
            cellEnd = CellEndUiState.Icon(),
        )
    )
}
