/*
 * Renders the notifications screen: a nav bar with a back arrow above a pull-to-refresh area that
 * stacks an empty-state block, a lazy list of date headers and notifications, and a floating "read
 * all" button. The parameterless overload remembers a view model built with a composition
 * coroutine scope and re-renders whenever its state flow emits. The stateful overload only reads
 * NotificationsMainScreenUiState and passes its callbacks to the controls. The list follows the
 * flat order of notificationItems, where each header sticks to the top while the notifications
 * after it scroll beneath.
 */
package com.valvonix.partners.notifications.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.notifications.presentation.ui.NotificationItem
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.action_button.ActionButton
import com.valvonix.uikit.design_system.view.action_button.ActionButtonStateUI
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
private fun ButtonReadAllBlock(state: NotificationsMainScreenUiState) {
    // When the flag is false nothing is composed and no space is reserved.
    if (state.isVisibleButtonReadAll) {
        // The box fills the parent and aligns the button to the bottom centre 32dp above the edge,
        // so the button floats over the list drawn before it.
        Box(
            modifier = Modifier.fillMaxSize().padding(bottom = 32.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            ActionButton(
                ActionButtonStateUI(
                    text = stringResource(R.string.read_all),
                    onClick = state.onClickReadAll,
                    iconRes = R.drawable.ic_ds_tick_big
                )
            )
        }
    }
}

@Composable
private fun NotificationHeaderItem(isSkeleton: Boolean, text: String) {
    // The opaque background lets the row, used as a sticky header, hide the items scrolling under
    // it.
    Row(
        modifier = Modifier.background(AppThemeParam.colors.backgroundPrimary).padding(start = 1.dp, top = 5.dp, bottom = 6.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Forces left-to-right layout for the date text, so in a right-to-left locale such as the
        // fa preview the text still lays out left to right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Text(
                modifier = Modifier.placeholder(isSkeleton, placeholderShapeForText)
                    .testTagAndId("NotificationHeaderItem.Text"),
                text = text,
                style = AppThemeParam.typography.callout,
                color = AppThemeParam.colors.textSecondary
            )
        }
        // The weighted spacer takes the leftover width, which stretches the row across the list so
        // its background covers the whole strip.
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Each Header becomes a sticky header and each Notification a plain item, in list order, so a
 * header groups every notification that follows it up to the next header; isSkeleton is passed
 * only to headers.
 */
private fun populateNotificationList(state: NotificationsMainScreenUiState, list: LazyListScope) = with(state) {
    notificationItems.forEach { item ->
        when (item) {
            is NotificationItem.Header -> list.stickyHeader {
                NotificationHeaderItem(isSkeleton, item.createdFormatted)
            }

            is NotificationItem.Notification -> list.item {
                NotificationItem(item.notification)
            }
        }
    }

    // The trailing 128dp (56 + 32 + 40) is added only for a non-empty list, leaving room to scroll
    // the last row clear of the button, whose bottom padding is 32dp; an empty list gets no
    // spacer.
    if (notificationItems.isNotEmpty()) {
        list.item { spacerItem(56.dp + 32.dp + 40.dp) }
    }
}

@Composable
private fun NotificationListBlock(state: NotificationsMainScreenUiState) {
    // The 8dp gap also applies between headers and items and before the trailing spacer.
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        populateNotificationList(state, this)
    }
}

@Composable
fun NotificationsScreen() {
    // This scope is cancelled when the composable leaves the composition.
    val scope = rememberCoroutineScope()
    // remember keeps one view model across recompositions instead of building a new one each time.
    val viewModel = remember { NotificationsScreenVM(scope) }
    // Each new emission of the flow triggers recomposition with the latest state.
    val state = viewModel.uiStateFlow.collectAsState().value
    NotificationsScreen(state)
}

@Composable
fun NotificationsScreen(state: NotificationsMainScreenUiState) {
    val pullToRefreshState = rememberPullToRefreshState()
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = state.onClickBack,
            content = {
                Column(
                    modifier = Modifier.fillMaxSize().systemBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    NavBar(
                        navBarIconState = NavBarIconState.Arrow(state.onClickBack),
                        navBarTitleState = NavBarTitleState.Texts(title = stringResource(R.string.notifications_title))
                    )
                    // The indicator shares pullToRefreshState so it tracks the pull distance, and
                    // it stays visible while isRefresh is true until the state clears it.
                    PullToRefreshBox(
                        isRefreshing = state.isRefresh,
                        onRefresh = state.onPullToRefresh,
                        state = pullToRefreshState,
                        indicator = {
                            PullToRefreshDefaults.Indicator(
                                pullToRefreshState,
                                isRefreshing = state.isRefresh,
                                modifier = Modifier.align(Alignment.TopCenter),
                                containerColor = AppThemeParam.colors.backgroundPrimary
                            )
                        },
                        content = {
                           Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                                // The empty-state block is shown from isShowEmptyScreen alone; the
                                // list and button below are still composed and drawn over it in
                                // the box.
                                StatusBlock(
                                   StatusBlockUiState.State(
                                        isVisibility = state.isShowEmptyScreen,
                                        PaddingValues(horizontal = 0.dp),
                                        title = stringResource(R.string.notifications_empty_state_title)
                                    )
                                )
                                // Drawn after the status block and before the button, so the
                                // button stays on top of the list.
                                NotificationListBlock(state)
                                ButtonReadAllBlock(state)
                            }
                        }
                    )
                }
            },
        )
    )
}

/**
 * Covers the ru locale, the right-to-left fa locale and the 360dp and 600dp widths.
 */
@Composable
@Preview(
    group = "NotificationsMainScreen",
    name = "ru",
    locale = "ru"
)
@Preview(
    group = "NotificationsMainScreen",
    name = "fa",
    locale = "fa"
)
@Preview(
    group = "NotificationsMainScreen",
    name = "small ru",
    locale = "ru",
    widthDp = 360
)
@Preview(
    group = "NotificationsMainScreen",
    name = "large ru",
    locale = "ru",
    widthDp = 600
)
private fun TestNotificationsMainScreen() {
    AppTheme {
        mainScreen()
    }
}

/**
 * Renders the skeleton state, where isSkeleton turns header text into placeholders.
 */
@Composable
@Preview(group = "NotificationsMainScreen", name = "ru", locale = "ru")
private fun TestNotificationsMainScreenSkeleton() {
    AppTheme {
        skeletonScreen()
    }
}
