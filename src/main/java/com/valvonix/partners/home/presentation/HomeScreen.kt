/*
 * Builds the partner home screen. The public HomeScreen creates HomeScreenVM in a
 * composition-bound coroutine scope, collects its uiState flow and wraps the private HomeScreen in
 * a ScreenContainer with the bottom bar showing the Home tab. The private overload renders only
 * from that state: a fixed nav bar on top, then a pull-to-refresh scrolling column of partner
 * info, banners, client search, the partner code block, registrations and two article previews.
 * Data flows from state to views, and the views report back through callbacks in the state:
 * measured heights, partner code block coordinates, taps and refresh. The state can ask for a
 * scroll by setting onScrollTo.
 */
package com.valvonix.partners.home.presentation

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.articles.presentation.preview.ArticlesPreview
import com.valvonix.partners.banners.domain.model.BannerPlaces
import com.valvonix.partners.banners.presentation.BannerCarousel
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarItem
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.common.util.dpToPx
import com.valvonix.partners.domain.onboarding.entity.ViewData
import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.partners.home.presentation.view.LastRegistrations
import com.valvonix.partners.home.presentation.view.PartnerInfoView
import com.valvonix.partners.home.presentation.view.SearchClientsView
import com.valvonix.partners.home.presentation.view.partner_code.PartnerCodeUiState
import com.valvonix.partners.home.presentation.view.partner_code.PartnerCodeView
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState

@Composable
fun HomeScreen() {
    // The scope is cancelled when HomeScreen leaves composition, so any coroutine the view model
    // starts in it stops at that point.
    val scope = rememberCoroutineScope()
    // remember keeps one view model across recompositions. A new one, with a new scope, is created
    // only when HomeScreen enters composition again.
    val viewModel = remember { HomeScreenVM(scope) }
    // Each new emission from uiState recomposes this function and hands the new state to the
    // private overload.
    val uiState by viewModel.uiState.collectAsState()

    // Built again on every recomposition with fixed values, so the bottom bar is always visible
    // with Home selected.
    val bottomNavBarOuterUiState = BottomNavBarOuterUiState(
        isVisible = true,
        currentTab = BottomNavBarItem.Home
    )

    // The back handler creates a new CoordinatorInteractor on each back press instead of holding
    // one.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = bottomNavBarOuterUiState,
            onBack = { CoordinatorInteractor().onBack() },
            content = {
                HomeScreen(uiState)
            }
        )
    )
}

/**
 * This overload is stateless apart from remembered scroll and refresh state, and every label, flag
 * and callback comes from uiState.
 */
@Composable
private fun HomeScreen(uiState: HomeScreenUiState) {
    val pullRefreshState = rememberPullToRefreshState()
    val scrollState = rememberScrollState()

    // The effect is keyed on onScrollTo, so it restarts only when the value changes. Setting the
    // same position twice in a row does not scroll again, and a new value cancels a running
    // animation. Null means no scroll. For example, 600 animates the column to 600 px over 750 ms.
    LaunchedEffect(uiState.onScrollTo) {
        uiState.onScrollTo?.let { position ->
            scrollState.animateScrollTo(position, tween(750))
        }
    }

    // Only the lower part scrolls and the nav bar above it stays fixed.
    Column(Modifier.fillMaxSize()) {

        // onSizeChanged sits before statusBarsPadding in the chain, so the height it reports, in
        // pixels, includes the status bar inset.
        Column(Modifier
            .onSizeChanged { uiState.setNavBarHeight(it.height) }
            .fillMaxWidth()
            .statusBarsPadding()
        ) {

            NavBar(
                navBarIconState = NavBarIconState.Profile(onClick = uiState.onClickProfile),
                navBarTitleState = NavBarTitleState.Texts(uiState.userName, textAlign = TextAlign.Start),
                content = {
                    IconButton(onClick = uiState.onClickNotification) {
                        // TopEnd alignment puts the unread dot over the top-right corner of the 24
                        // dp bell icon.
                        Box(contentAlignment = Alignment.TopEnd) {
                            Icon(
                                painter = painterResource(R.drawable.ic_ds_notification),
                                modifier = Modifier.size(24.dp),
                                contentDescription = "",
                                tint = AppThemeParam.colors.controlsSecondaryActive
                            )

                            // The dot is added only when isExistUnReadNotifications is true. It is
                            // 8 dp, inset 2 dp from the corner.
                            if (uiState.isExistUnReadNotifications) {
                                Box(
                                    Modifier
                                        .padding(2.dp)
                                        .size(8.dp)
                                        .background(
                                            Color(0xFFF06E2D),
                                            CircleShape
                                        )
                                )
                            }
                        }
                    }
                }
            )
        }

        // The reported height is that of the refresh area below the nav bar, which is the viewport
        // of the scrolling column, in pixels.
        PullToRefreshBox(
            isRefreshing = uiState.isRefresh,
            onRefresh = uiState.onPullToRefresh,
            modifier = Modifier
                .onSizeChanged { uiState.setVisibleHeight(it.height) },
            state = pullRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    state = pullRefreshState,
                    isRefreshing = uiState.isRefresh,
                    containerColor = AppThemeParam.colors.backgroundPrimary,
                )
            },
            content = {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
            ) {
                // The partner info, banner and search sections come before the partner code block,
                // so their heights set its offset in the scroll.
                PartnerInfoView(uiState)
                BannerCarousel(BannerPlaces.PARTNER_MAIN_SCREEN, PaddingValues(top = 32.dp))
                Spacer(Modifier.height(32.dp))
                SearchClientsView(uiState)

                // When isHideShareCode is true, both the spacer and the block are left out, so
                // onLayoutCoordinatesPartnerCode is never called.
                if (!uiState.isHideShareCode) {
                    Spacer(Modifier.height(24.dp))

                    // onGloballyPositioned runs after layout and again whenever the block moves,
                    // including while scrolling, so the callback can fire many times. Root offsets
                    // are measured from the window root and parent offsets from the scrolling
                    // column. The 16 dp corner radius is passed in pixels.
                    Column(
                        Modifier
                            .padding(horizontal = 16.dp)
                            .onGloballyPositioned { coordinates ->
                                uiState.onLayoutCoordinatesPartnerCode(
                                    ViewData(
                                        offsetX = coordinates.positionInRoot().x,
                                        offsetY = coordinates.positionInRoot().y,
                                        offsetParentX = coordinates.positionInParent().x,
                                        offsetParentY = coordinates.positionInParent().y,
                                        sizeX = coordinates.size.width,
                                        sizeY = coordinates.size.height,
                                        topStartCornerRadius = 16.dpToPx()
                                    )
                                )
                            }
                    ) {
                        // The copy and share actions and the button state are passed straight
                        // through from uiState.
                        PartnerCodeView(
                            PartnerCodeUiState(
                                partnerCode = uiState.partnerCode,
                                partnerLink = uiState.partnerLink,
                                buttonState = uiState.btnCopyState,
                                onCopyPartnerCode = uiState.onCopyPartnerCode,
                                onCopyPartnerLink = uiState.onCopyPartnerLink,
                                onShare = uiState.onShare,
                            )
                        )
                    }
                }

                // LastRegistrations is placed after the optional partner code block, so it moves
                // up when that block is hidden.
                LastRegistrations(uiState)

                Spacer(Modifier.height(24.dp))

                // Each article preview is given only its article type.
                ArticlesPreview(ArticleType.NEWS)

                Spacer(Modifier.size(24.dp))

                ArticlesPreview(ArticleType.BLOG)

                Spacer(Modifier.size(24.dp))
            }
        })
    }
}
