/*
 * Shows a full-screen picker of phone country codes with a search field and a filtered list. The
 * public entry point creates its view model once per composition, collects its state flow and
 * hosts the content in a ScreenContainer. The internal overload draws everything from that state
 * alone, which lets the previews render it without a view model. The back arrow calls the state's
 * onBack, the search field calls onSearch, and the state's flags choose between the list, the
 * empty-filter block and the skeleton.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.item.PhoneCountryCodeToggleItem
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.search.SearchView
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState
import com.valvonix.uikit.view.list.item.lazyListItemContainerWithRoundedCorner2

/**
 * Draws one toggle row per country id inside the rounded-corner list container, passing each row
 * whether it is the last one. With three ids, only index 2 equals lastIndex 2, so only that row
 * gets true. An empty list has lastIndex -1 and draws no rows.
 */
@Composable
private fun FilteredBlock(
    state: SelectPhoneCountryCodeScreenScreenUiState
) {
    LazyColumn {
        lazyListItemContainerWithRoundedCorner2(items = state.countryIds) { index, id ->
            PhoneCountryCodeToggleItem(
                id,
                index == state.countryIds.lastIndex
            )
        }

        // The trailing spacer keeps 16dp of space below the final row when the list is scrolled to
        // its end.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
private fun FilteredEmptyBlock() {
}

@Composable
fun SelectPhoneCountryCodeScreenScreen() {
    // The scope lives as long as this composition, so work the view model starts in it is
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // remember keeps one view model across recompositions; without it, each recomposition would
    // build a new view model and a new state flow.
    val viewModel = remember {
        SelectPhoneCountryCodeScreenScreenVM(scope)
    }
    val state by viewModel.uiStateFlow.collectAsState()

    // Passes false for the bottom nav bar state and routes the system back action to the same
    // onBack the arrow uses.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = state.onBack,
            content = {
                SelectPhoneCountryCodeScreenScreen(state)
            },
        )
    )
}


/**
 * The fa locale shows the layout right to left, and the 360dp and 600dp previews check narrow and
 * wide widths.
 */
@Preview(group = "SelectPhoneCountryCodeScreenScreen", locale = "ru", name = "ru")
@Preview(group = "SelectPhoneCountryCodeScreenScreen", locale = "fa", name = "fa")
@Preview(
    group = "SelectPhoneCountryCodeScreenScreen",
    locale = "ru",
    name = "small ru",
    widthDp = 360
)
@Preview(
    group = "SelectPhoneCountryCodeScreenScreen",
    locale = "ru",
    name = "large ru",
    widthDp = 600
)
@Composable
private fun TestSelectPhoneCountryCodeScreenScreen() {
    AppTheme {
        SelectPhoneCountryCodeScreenScreen(testSelectPhoneCountryCodeScreenScreenUiState)
    }
}

/**
 * Stateless overload: it reads only the given state, so the previews and the public screen share
 * the same layout.
 */
@Composable
internal fun SelectPhoneCountryCodeScreenScreen(state: SelectPhoneCountryCodeScreenScreenUiState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inverted background is applied before statusBarsPadding, so the header colour also
        // fills the area behind the status bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppThemeParam.colors.backgroundInverted)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the top corners are rounded, so the header meets the content below it with a
            // straight edge.
            NavBar(
                NavBarIconState.Arrow {
                    state.onBack()
                },
                NavBarTitleState.Texts(stringResource(R.string.phone_region_selection)),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The search field and list are left out of composition while the skeleton is showing,
            // so only the skeleton is drawn in that state.
            if (state.isSkeleton.not()) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                    )

                    // Search input is disabled while isLoading is true, which stops new queries
                    // until the current load ends.
                    SearchView(
                        enabled = state.isLoading.not(),
                        onSearch = state.onSearch,
                        placeholder = R.string.search,
                    )

                    Spacer(
                        modifier = Modifier
                            .height(15.dp)
                    )

                    // isShowEmptyFilter decides this branch, not an empty countryIds list, so the
                    // view model must set the flag itself.
                    if (state.isShowEmptyFilter) {
                        FilteredEmptyBlock()
                    } else {
                        FilteredBlock(state)
                    }
                }
            }

            // This is placed last in the Box so it draws over the top-start content. It is always
            // composed, and only its isVisibility flag decides whether the skeleton is visible.
            StatusBlock(
                StatusBlockUiState.Skeleton(
                    isVisibility = state.isSkeleton,
                    paddingValue = PaddingValues(16.dp)
                ),
            )
        }
    }
}
