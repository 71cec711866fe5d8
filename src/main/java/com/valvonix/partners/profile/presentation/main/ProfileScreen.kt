/*
 * Shows a verification list inside a screen with a back arrow and pull-to-refresh. The public
 * ProfileScreen creates a ProfileScreenVM once, collects its uiStateFlow and passes each state to
 * the stateless ProfileScreen overload, which lays out the nav bar, the refresh box and a single
 * card. MainBlock draws one VerificationItem per entry in uiState.items, and VerificationItem
 * turns each item's IconType into an icon and tint. All callbacks (back, refresh, item click) come
 * from the state object, so the composables hold no logic beyond layout and that mapping.
 */
package com.valvonix.partners.profile.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppTheme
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

@Composable
fun ProfileScreen() {
    // This scope is cancelled when ProfileScreen leaves the composition, so the view model's work
    // is tied to this screen's lifetime.
    val coroutineScope = rememberCoroutineScope()

    // remember has no keys, so one view model lives for as long as this call stays in the
    // composition and is not recreated on recomposition.
    val viewModel = remember {
        ProfileScreenVM(coroutineScope)
    }

    // The no-argument collectAsState needs a StateFlow, so its current value is there on first
    // composition, and every new emission recomposes the screen.
    val uiState = viewModel.uiStateFlow.collectAsState().value

    // The content lambda calls the ProfileScreenUiState overload, and the same uiState.onBack is
    // given to the container and to the nav bar arrow, so both back paths run one callback.
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = uiState.onBack
        ) {
            ProfileScreen(uiState)
        }
    )
}

/**
 * Has no view model of its own, so previews can drive it with a fixed state.
 */
@Composable
internal fun ProfileScreen(uiState: ProfileScreenUiState) {
    // One state object is shared by the box and its indicator, so the indicator follows the drag
    // distance the box tracks.
    val pullToRefreshState = rememberPullToRefreshState()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavBar(
                NavBarIconState.Arrow {
                    uiState.onBack.invoke()
                },
                NavBarTitleState.Texts(
                    title = stringResource(R.string.verification)
                )
            )
        }

        // The box does not change isRefreshing itself: the spinner stays until a new state arrives
        // with isRefresh set to false.
        PullToRefreshBox(
            modifier = Modifier
                .fillMaxSize(),
            isRefreshing = uiState.isRefresh,
            onRefresh = uiState.onPullToRefresh,
            state = pullToRefreshState,
            indicator = {
                if (!uiState.isSkeleton) {
                    // Only the indicator is hidden while isSkeleton is true; onRefresh is still
                    // passed, so a pull can still call it.
                    PullToRefreshDefaults.Indicator(
                        modifier = Modifier
                            .align(Alignment.TopCenter),
                        containerColor = AppThemeParam.colors.backgroundPrimary,
                        isRefreshing = uiState.isRefresh,
                        state = pullToRefreshState
                    )
                }
            }
        ) {
            // Gives the box a scrollable child whose nested-scroll drags drive the refresh
            // gesture. The whole card is one item, so its rows are not split lazily.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                item {
                    MainBlock(uiState = uiState)
                }
            }
        }
    }
}

@Composable
internal fun MainBlock(uiState: ProfileScreenUiState) {
    // Rows sit inside a 16 dp horizontal, 12 dp vertical padded card on the elevated background.
    Card(
        uiState = CardUiState(
            paddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows are drawn in list order; an empty list leaves an empty padded card.
                uiState.items.forEach { item ->
                    VerificationItem(item)
                }
            }
        }
    )
}

/**
 * Passes enabled and isSkeleton into every sub-state, so the icon, text and trailing arrow show
 * the same enabled and skeleton look.
 */
@Composable
private fun VerificationItem(
    uiState: VerificationItemUiState
) {
    ActiveCell(
        uiState = ActiveCellUiState(
            enabled = uiState.enabled,
            isSkeleton = uiState.isSkeleton,
            startImage = CellStartImageUiState.Icon(
                enabled = uiState.enabled,
                isSkeleton = uiState.isSkeleton,
                iconResId = when (uiState.iconType) {
                    // Both when expressions cover IconType with no else branch, so a new enum
                    // value fails to compile until both get a case. For example, SUCCESS gives
                    // ic_ds_tick_circle tinted accentPositive.
                    IconType.PROCESSIONS -> R.drawable.ic_ds_time_circle
                    IconType.SUCCESS -> R.drawable.ic_ds_tick_circle
                    IconType.PROCRASTINATION -> R.drawable.ic_ds_more_circle
                    IconType.REJECT -> R.drawable.ic_ds_warning_circle
                },
                iconTint = when (uiState.iconType) {
                    IconType.PROCESSIONS -> AppThemeParam.colors.accentWarning
                    IconType.SUCCESS -> AppThemeParam.colors.accentPositive
                    IconType.PROCRASTINATION -> AppThemeParam.colors.iconsTertiary
                    IconType.REJECT -> AppThemeParam.colors.accentNegative
                },
            ),
            cellText = CellTextUiState(
                enabled = uiState.enabled,
                isSkeleton = uiState.isSkeleton,
                label = uiState.label,
                caption = uiState.caption
            ),
            cellEnd = CellEndUiState.Icon(
                enabled = uiState.enabled,
                isSkeleton = uiState.isSkeleton,
                iconResId = R.drawable.ic_ds_arrow_right,
            ),
            isNeedDownDivider = uiState.isNeedDownDivider,
            onClick = uiState.onClick
        )
    )
}

/**
 * Four previews: ru and fa (a right-to-left locale) at default width, then ru at 360 dp and 600 dp
 * to check narrow and wide layouts.
 */
@Preview(
    name = "ru",
    group = "ProfileScreen",
    locale = "ru"
)
@Preview(
    name = "fa",
    group = "ProfileScreen",
    locale = "fa"
)
@Preview(
    name = "small ru",
    group = "ProfileScreen",
    locale = "ru",
    widthDp = 360,
)
@Preview(
    name = "large ru",
    group = "ProfileScreen",
    locale = "ru",
    widthDp = 600,
)
@Composable
private fun TestProfileScreen() {
    // AppTheme is needed because AppThemeParam colors are read inside; the fixed
    // testProfileScreenUiState stands in for the view model.
    AppTheme {
        ProfileScreen(
            uiState = testProfileScreenUiState
        )
    }
}
