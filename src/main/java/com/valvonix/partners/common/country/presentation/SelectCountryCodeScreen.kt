/*
 * Shows a full-screen picker for a phone country code: a search field above a list of countries
 * with the current location's country marked. The public composable creates the view model,
 * collects its UI state and places the stateless overload in a ScreenContainer with the bottom
 * navigation bar hidden. The stateless overload switches between a skeleton placeholder and the
 * real content, and inside the content between a not-found block and the filtered list. Back
 * navigation, search queries and country taps all run through callbacks carried in the state.
 */
package com.valvonix.partners.common.country.presentation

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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.common.ui.ErrorBlock
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.search.SearchView
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState
import com.valvonix.uikit.view.list.item.lazyListItemContainerWithRoundedCorner2

@Composable
fun SelectCountryCodeScreen() {
    // The VM is kept only as long as this composition entry; if the entry leaves the composition,
    // its scope and collectors are cancelled, and a new VM with fresh state is created next time.
    val vm = remember { SelectCountryCodeScreenVM() }
    DisposableEffect(vm) { onDispose { vm.viewModelScope.cancel() } }
    // Each new emission of uiStateFlow recomposes this function with the latest state, so the
    // container's onBack and the content always come from the same snapshot.
    val state by vm.uiStateFlow.collectAsState()

    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(
                isVisible = false
            ),
            onBack = state.onBack
        ) {
            // Resolves to the internal overload that takes the state, so the content depends only
            // on the value passed in.
            SelectCountryCodeScreen(state)
        }
    )
}

@Composable
internal fun SelectCountryCodeScreen(state: SelectCountryCodeScreenUiState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background is applied before statusBarsPadding, so the inverted colour also fills
        // the status bar inset behind the nav bar's rounded top corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppThemeParam.colors.backgroundInverted)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The arrow calls the same state.onBack that the container gets, so both back paths
            // lead to one handler.
            NavBar(
                navBarIconState = NavBarIconState.Arrow(onClick = { state.onBack() }),
                navBarTitleState = NavBarTitleState.Texts(title = stringResource(id = R.string.phone_region_selection)),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
        }

        // The real content and the skeleton share this box and are both aligned to the top start,
        // so whichever is shown fills the same area below the header.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // While isSkeleton is true, the search field and list are not composed at all; the
            // StatusBlock below receives the same flag as isVisibility.
            if (!state.isSkeleton) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(1.dp))
                    // isLoading is separate from isSkeleton: when it is true but isSkeleton is
                    // false, the field is shown but disabled.
                    SearchView(
                        enabled = !state.isLoading,
                        onSearch = state.onSearch,
                        placeholder = R.string.search
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // When isShowEmptyFilter is true, the not-found block replaces the list
                    // entirely.
                    if (state.isShowEmptyFilter) {
                        ErrorBlock(
                            title = stringResource(id = R.string.not_found_by_your_request),
                            subtitle = stringResource(id = R.string.not_found_by_your_request_description)
                        )
                    } else {
                        FilteredBlock(state)
                    }
                }
            }

            StatusBlock(
                uiState = StatusBlockUiState.Skeleton(
                    isVisibility = state.isSkeleton,
                    paddingValue = PaddingValues(16.dp)
                )
            )
        }
    }
}

@Composable
internal fun FilteredBlock(state: SelectCountryCodeScreenUiState) {
    LazyColumn {
        // The divider is hidden only on the final row: with three countries lastIndex is 2, so
        // only i == 2 has no divider. A row is marked selected when its ISO code matches
        // currentLocationCountry's. If that country is null, the right side is null, so no row
        // with a non-null code is marked.
        lazyListItemContainerWithRoundedCorner2(
            items = state.countries,
            itemContent = { i, country ->
                CountryCodeItem(
                    country = country,
                    hideDivider = i == state.countries.lastIndex,
                    selected = country.countryCodeISO == state.currentLocationCountry?.countryCodeISO,
                    onClick = { state.onClickCountry(country) }
                )
            }
        )
        // Adds 16 dp of space after the last country so the list does not end flush with the
        // bottom.
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
}

/**
 * Groups four previews under one name: the ru locale at default width, 360 dp and 600 dp, and the
 * fa locale.
 */
@Preview(locale = "ru", name = "ru", group = "SelectCountryCodeScreen")
@Preview(locale = "fa", name = "fa", group = "SelectCountryCodeScreen")
@Preview(locale = "ru", name = "small ru", widthDp = 360, group = "SelectCountryCodeScreen")
@Preview(locale = "ru", name = "large ru", widthDp = 600, group = "SelectCountryCodeScreen")
@Composable
private fun TestSelectPhoneCountryCodeScreenScreen() {
    AppTheme {
    }
}
