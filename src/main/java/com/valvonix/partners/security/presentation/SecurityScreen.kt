/*
 * Builds the security settings screen. SecurityScreen gets SecurityScreenVM, collects its uiState
 * flow and hands the current value to SecurityContent inside a ScreenContainer with the bottom nav
 * bar hidden. SecurityContent calls onUpdate2Fa on entry, then lays out a nav bar, the item list
 * drawn by SecurityItem, and a logout button pushed toward the bottom. Every user action is a
 * lambda carried on the state objects, so these composables keep no state of their own and only
 * forward clicks to whatever the state supplies.
 */
package com.valvonix.partners.security.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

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
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.switch_.SwitchUiState
import com.valvonix.uikit.utils.testTagAndId
import com.valvonix.uikit.view.list.item.lazyListItemContainerWithRoundedCorner2

@Composable
fun SecurityScreen() {
    val viewModel: SecurityScreenVM = viewModel<SecurityScreenVM>()
    // Reading value here makes the whole screen recompose on each new emission, and the lambdas
    // below capture this snapshot of the state.
    val uiStateValue = viewModel.uiState.collectAsState().value
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = false),
            onBack = { uiStateValue.onBack() },
            content = {
                SecurityContent(uiStateValue)
            },
        )
    )
}

@Composable
fun SecurityContent(
    uiState: SecurityUiState
) {
    // A Unit key runs this once each time SecurityContent enters composition, not on every new
    // uiState. The call comes from the uiState captured at that first composition.
    LaunchedEffect(Unit) {
        uiState.onUpdate2Fa()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppThemeParam.colors.backgroundPrimary)
            .testTagAndId(SCREEN_TEST_TAG)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NavBar(
            navBarIconState = NavBarIconState.Arrow(onClick = {
                uiState.onBack()
            }),
            navBarTitleState = NavBarTitleState.Texts(title = stringResource(R.string.card_auth_2fa_title)),
        )

        // Only horizontal padding is set here; the spacer items inside add the vertical gaps of
        // 8dp above and 24dp below the list.
        LazyColumn(
            modifier = Modifier.padding(
                horizontal = 16.dp
            )
        ) {
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }

            // The index argument is ignored; each item is drawn by SecurityItem inside the
            // rounded-corner container.
            lazyListItemContainerWithRoundedCorner2(
                items = uiState.items,
                itemContent = { _, item ->
                    SecurityItem(item)
                }
            )

            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }


        // The weighted spacer takes whatever height the Column has left, so the logout button sits
        // near the bottom instead of just under the list.
        Spacer(modifier = Modifier.weight(weight = 1f))

        // A tap calls only uiState.onLogout; the button adds no confirmation step of its own.
        Button(
            ButtonStateUI(
                text = stringResource(R.string.logout),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTagAndId(tag = "$SCREEN_TEST_TAG.LogOutButton"),
                size = ButtonSize.XL,
                style = ButtonStyle.TRANSPARENT,
                state = ButtonState.DEFAULT,

                onClick = {
                    uiState.onLogout()
                }
            )
        )

        // This fixed 35dp gap keeps the button clear of the bottom edge, beyond the system bar
        // padding.
        Spacer(
            modifier = Modifier.size(35.dp)
        )
    }
}

/**
 * Maps one SecurityItemUiState onto an ActiveCell with its icon, label, divider flag and test tag.
 * The trailing element is a switch when isSwitch is true, otherwise a plain icon.
 */
@Composable
internal fun SecurityItem(item: SecurityItemUiState) {
    ActiveCell(
        uiState = ActiveCellUiState(
            modifier = Modifier
                .background(AppThemeParam.colors.backgroundPrimaryElevated)
                .padding(top = 8.dp),
            isNeedDownDivider = item.isNeedDownDivider,
            testTag = item.testTag,
            onClick = item.onClick,
            startImage = CellStartImageUiState.Icon(
                true,
                iconResId = item.iconResId,
                iconTint = AppThemeParam.colors.iconsPrimary
            ),
            cellText = CellTextUiState(
                true,
                label = item.label,
            ),
            cellEnd = if (item.isSwitch) {
                // Tapping the cell and toggling the switch both call item.onClick. The new checked
                // value is dropped, so the switch keeps showing isSwitchSelected until a new state
                // arrives.
                CellEndUiState.Switch(
                    switchUiState = SwitchUiState(
                        checked = item.isSwitchSelected,
                        enabled = true,
                        onCheckedChange = { item.onClick() }
                    )
                )
            } else {
                CellEndUiState.Icon()
            }
        )
    )
}

/**
 * Used as the root tag; the logout button derives "SecurityScreen.LogOutButton" from it.
 */
private const val SCREEN_TEST_TAG = "SecurityScreen"
