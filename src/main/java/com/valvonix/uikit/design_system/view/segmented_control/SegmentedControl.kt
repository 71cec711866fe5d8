/*
 * Draws a segmented control: a rounded header row of equal-width tabs sits above a horizontal
 * pager that shows each tab's content. SegmentedControl creates one PagerState and passes it to
 * both HeaderBlock and PagerBlock. The pager's current page is therefore the only record of which
 * tab is selected. The header reads it to highlight a tab and to hide delimiters, and a tab click
 * scrolls the pager. A swipe on the pager moves the highlight as well, because the header
 * recomposes from the same state.
 */
package com.valvonix.uikit.design_system.view.segmented_control

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.segmented_control.state.SegmentedControlUiState
import com.valvonix.uikit.design_system.view.segmented_control.state.TabUiState
import com.valvonix.uikit.utils.testTagAndId
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

@Composable
private fun ColumnScope.HeaderBlock(uiState: SegmentedControlUiState, pagerState: PagerState) {
    Surface(
        modifier = Modifier
            .padding(uiState.paddingForTabs),
        shape = RoundedCornerShape(9.dp),
        color = AppThemeParam.colors.transparentGray10,
    ) {

        // The indicator and divider are empty lambdas because each TabView draws the selection
        // itself with its Surface background, shadow and border. selectedTabIndex still follows
        // the pager's current page.
        TabRow(
            containerColor = Color.Unspecified,
            selectedTabIndex = pagerState.currentPage,
            indicator = { },
            divider = { }
        ) {
            // Each tab shares a Row with the delimiter that follows it, so a delimiter can only
            // appear between a tab and the next one.
            uiState.tabs.forEachIndexed { index, tab ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TabView(pagerState, index, tab, uiState)
                    TabDelimiterView(pagerState, index, uiState)
                }
            }
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
private fun ColumnScope.PagerBlock(
    uiState: SegmentedControlUiState,
    pagerState: PagerState
) {
    // Providing null here turns off the overscroll effect for the pager inside this block.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
    ) {
        // The page count equals the tab count, so page indices match tab indices one to one. Both
        // the content lookup below and the header's selection checks rely on this.
        HorizontalPager(
            count = uiState.tabs.size,
            modifier = Modifier
                .fillMaxSize()
                .padding(uiState.paddingForPager),
            state = pagerState,
        ) { page ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                uiState.tabs[page].content()
            }
        }
    }
}

@Composable
@OptIn(ExperimentalPagerApi::class)
fun SegmentedControl(uiState: SegmentedControlUiState) {
    // With no tabs there is nothing to page through, so nothing is drawn, and the pager is never
    // created with zero pages.
    if (uiState.tabs.isEmpty()) {
        return
    }

    // initialPage only seeds the state when it is first remembered. Later changes to
    // uiState.initialPage do not move the pager.
    val pagerState = rememberPagerState(
        initialPage = uiState.initialPage
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HeaderBlock(uiState, pagerState)

        PagerBlock(uiState, pagerState)
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun RowScope.TabDelimiterView(pagerState: PagerState, index: Int, uiState: SegmentedControlUiState) {

    // A delimiter is drawn only between two unselected tabs and never after the last tab. For
    // example, with 4 tabs and page 0 selected, delimiters follow index 1 and index 2. Index 0
    // gets none because its right neighbour is selected, and index 3 gets none because it is the
    // last tab. With 3 tabs and page 1 selected, no delimiter is drawn at all.
    if (pagerState.currentPage != index && pagerState.currentPage != index + 1 && index < uiState.tabs.lastIndex) {
        Box(Modifier
            .align(Alignment.CenterVertically)
            .alpha(0.3f)
            .padding(0.dp)
            .width(1.dp)
            .height(12.dp)
            .background(
                color = AppThemeParam.colors.transparentGray50,
                shape = RoundedCornerShape(0.5.dp)
            )
        )
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
@Composable
private fun RowScope.TabView(
    pagerState: PagerState,
    index: Int,
    tab: TabUiState,
    uiState: SegmentedControlUiState
) {
    // This scope is tied to the composition, so a scroll animation started by a click is cancelled
    // if the tab leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val shape = RoundedCornerShape(7.dp)
    // A tab counts as selected when the pager's current page equals its index. A swipe therefore
    // moves the selection without any click.
    val checked = pagerState.currentPage == index

    // weight(1f) gives every tab the same width in the row. Unselected tabs use Unspecified
    // colours and no shadow, so only the selected tab looks raised.
    Surface(
        modifier = Modifier
            .weight(1f)
            .padding(2.dp)
            .align(Alignment.CenterVertically),
        shape = shape,
        color = if (checked) AppThemeParam.colors.backgroundPrimaryElevated else Color.Unspecified,
        tonalElevation = 0.dp,
        shadowElevation = if (checked) 8.dp else 0.dp,
        border = BorderStroke(width = 0.5.dp, color = if (checked) AppThemeParam.colors.transparentGray10 else Color.Unspecified
        ),
    ) {
        // The tab's testTag is shared by this Tab and its Text, with the suffixes ".Tab" and
        // ".Text" keeping the two nodes apart in tests.
        Tab(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAndId(tab.testTag + ".Tab"),
            selected = checked,
            onClick = {
                coroutineScope.launch {
                    // animateScrollToPage suspends until the scroll finishes, so onTabSelected
                    // runs only after the animation ends. It is called only from clicks, not when
                    // the user swipes between pages.
                    pagerState.animateScrollToPage(index, 0f)
                    uiState.onTabSelected(index)
                }
            },
            selectedContentColor = Color.Unspecified,
            unselectedContentColor = Color.Unspecified,
            enabled = uiState.enabled
        ) {
            // The Tab content colours are Unspecified, so this Text's own colour applies. Both its
            // style and its colour switch on the same current-page check as checked, and the
            // colour is then adjusted through transformForEnabled with uiState.enabled.
            Text(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 3.dp)
                    .testTagAndId(tab.testTag + ".Text"),
                text = tab.title,
                style = if (pagerState.currentPage == index) AppThemeParam.typography.footnoteSemiBold else AppThemeParam.typography.footnote,
                textAlign = TextAlign.Center,
                color = (if (pagerState.currentPage == index) AppThemeParam.colors.textHeadline else AppThemeParam.colors.textSecondary)
                    .transformForEnabled(uiState.enabled)
            )
        }
    }
}

@Preview(name = "ru", group = "SegmentedControl", locale = "ru")
@Preview(name = "fa", group = "SegmentedControl", locale = "fa")
@Preview(name = "small ru", widthDp = 360, group = "SegmentedControl", locale = "ru")
@Preview(name = "large ru", widthDp = 600, group = "SegmentedControl", locale = "ru")
@Composable
private fun TestSegmentedControl() {
    AppTheme {
    }
}

@Preview(name = "small ru", widthDp = 360, group = "SegmentedControl", locale = "ru")
@Composable
private fun TestSegmentedControl2() {
    AppTheme {
    }
}
