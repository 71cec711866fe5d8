/*
 * Draws the app's bottom navigation bar from state held by a view model. The public BottomNavBar
 * builds a BottomNavBarVM once from the outer state and a coroutine scope, collects its
 * uiStateFlow, and passes each emitted BottomNavBarUiState to the private BottomNavBar overload.
 * That overload draws nothing unless outerUiState.isVisible is true; otherwise it draws a thin
 * divider and a fixed-height row with one BottomNavigationItem per entry in items. Each item takes
 * its click handler, enabled flag, selection, badge visibility, icon and test tag from its own
 * BottomNavBarItemUiState.
 */
package com.valvonix.partners.common.bottom_nav_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.counter.Counter
import com.valvonix.uikit.design_system.view.counter.CounterUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun BottomNavBar(outerUiState: BottomNavBarOuterUiState) {
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys, so the view model is built only on first composition at this position;
    // a different outerUiState passed on a later recomposition does not replace it.
    val vm = remember { BottomNavBarVM(outerUiState, coroutineScope) }
    // collectAsState triggers a recomposition with the new state on every emission of uiStateFlow.
    val uiState by vm.uiStateFlow.collectAsState()
    BottomNavBar(uiState)
}

@Composable
private fun RowScope.BottomNavigationItem(state: BottomNavBarItemUiState) {
    // onGloballyPositioned is added only when the item supplies a callback, so items without one
    // skip layout reporting; weight(1f) splits the row width evenly, e.g. five items in a 360dp
    // row get 72dp each.
    val modifier = Modifier
        .let { if (state.onLayoutCoordinates != null) it.onGloballyPositioned(state.onLayoutCoordinates) else it }
        .weight(1f)
        .testTagAndId(state.testTag)

    // Surface is the click target; when enabled is false it ignores clicks.
    Surface(
        onClick = state.onClick,
        modifier = modifier,
        enabled = state.enabled,
        color = AppThemeParam.colors.backgroundPrimaryElevated
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 24dp box holds both the icon and the badge, so the badge is placed against
                // the icon's corner rather than the whole item.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    Icon(
                        painter = painterResource(id = state.iconResId),
                        contentDescription = state.contentDescription,
                        modifier = Modifier.fillMaxSize(),
                        tint = if (state.isSelected) {
                            AppThemeParam.colors.controlsActiveTabBar
                        } else {
                            AppThemeParam.colors.controlsInactiveTabBar
                        }
                    )
                    // The counter sits at the icon box's top end, 3dp down, and is shown only
                    // while isShowInformer is true.
                    Counter(
                        uiState = CounterUiState(
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .align(Alignment.TopEnd),
                            isVisible = state.isShowInformer,
                        )
                    )
                }
                Text(
                    text = state.title,
                    modifier = Modifier.testTagAndId(state.testTag + ".Title"),
                    color = if (state.isSelected) {
                        AppThemeParam.colors.controlsActiveTabBar
                    } else {
                        AppThemeParam.colors.controlsInactiveTabBar
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppThemeParam.typography.caption1
                )
            }
        }
    }
}

/**
 * Like BottomNavigationItem but with a 48dp icon in a transparent circle and the whole column as
 * the click target; it takes no weight, so its width comes from the modifier passed in.
 */
@Composable
private fun FloatingTradeItem(
    modifier: Modifier = Modifier,
    state: BottomNavBarItemUiState
) {
    Column(
        modifier = modifier.clickable(enabled = state.enabled, onClick = state.onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            Surface(
                shape = CircleShape,
                color = Color.Transparent,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Color.Unspecified leaves the painter's own colors untinted, so unlike the
                    // regular items the icon does not change color with selection.
                    Icon(
                        painter = painterResource(id = state.iconResId),
                        contentDescription = state.contentDescription,
                        tint = Color.Unspecified,
                        modifier = Modifier.size(48.dp)
                    )
                }
            }
        }
        Text(
            text = state.title,
            modifier = Modifier.testTagAndId(state.testTag + ".Title"),
            color = if (state.isSelected) {
                AppThemeParam.colors.controlsActiveTabBar
            } else {
                AppThemeParam.colors.controlsInactiveTabBar
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppThemeParam.typography.caption1
        )
    }
}

/**
 * Previews render the bar in two locales and at 360dp and 600dp widths to check label truncation
 * and spacing.
 */
@Preview(name = "ru", group = "BottomNavBar", locale = "ru")
@Preview(name = "fa", group = "BottomNavBar", locale = "fa")
@Preview(name = "small ru", group = "BottomNavBar", locale = "ru", widthDp = 360)
@Preview(name = "large ru", group = "BottomNavBar", locale = "ru", widthDp = 600)
@Composable
private fun TestBottomNavBar() {
    AppTheme(isPreview = true) {
        BottomNavBar(outerUiState = BottomNavBarOuterUiState(true))
    }
}

@Composable
private fun BottomNavBar(state: BottomNavBarUiState) {
    // When hidden, nothing is emitted, so the bar takes no space at all.
    if (state.outerUiState.isVisible) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppThemeParam.colors.backgroundPrimaryElevated)
                .navigationBarsPadding()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 0.5dp inactive-color line separates the bar from the content above.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(AppThemeParam.colors.controlsInactive)
                )
                // Height is fixed at 56dp; each item's inner Box fills it, and the item content is
                // centered within that height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Items are laid out in list order from the start edge; the lambda parameter
                    // shadows the outer state.
                    state.items.forEach { state ->
                        BottomNavigationItem(state = state)
                    }
                }
            }
        }
    }
}
