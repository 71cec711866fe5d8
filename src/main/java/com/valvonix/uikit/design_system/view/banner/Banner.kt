/*
 * Shows a swipeable, auto-advancing carousel of banners with a page indicator beneath it. With
 * more than one banner, the pager gets 99 pages and maps each page to a banner by page index
 * modulo banner count, so swiping wraps around the list. A keyed LaunchedEffect waits
 * autoScrollTime, animates to the next page and bumps its own key, which relaunches it in a loop.
 * While the user drags, that block leaves composition, which pauses the cycle.
 */
package com.valvonix.uikit.design_system.view.banner

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.banner.items.BaseBanner
import com.valvonix.uikit.design_system.view.banner.items.CashbackBanner
import com.valvonix.uikit.design_system.view.banner.items.GoldBanner
import com.valvonix.uikit.design_system.view.banner.items.PreGoldBanner
import com.valvonix.uikit.design_system.view.page_control.PageControl
import com.valvonix.uikit.utils.testTagAndId
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Banner(
    bannersContainer: BannersContainerStateUI
) {

    // With 3 banners the pager has 99 pages and page 98 shows banner 98 % 3 = 2; with one or zero
    // banners the page count equals the banner count, so there is nothing to wrap.
    val itemCount = if (bannersContainer.banners.size > 1) 99 else bannersContainer.banners.size
    val pagerState: PagerState = rememberPagerState(pageCount = { itemCount })
    val containerWidth = remember { mutableIntStateOf(0) }

    val interactionSource = pagerState.interactionSource
    val isDragged by interactionSource.collectIsDraggedAsState()

    if (!isDragged) {
        // Re-created whenever dragging stops, which restarts the auto-scroll cycle
        val pageSwitch = remember { mutableIntStateOf(0) }
        // Keyed on pageSwitch, so the increment at the end relaunches this effect and forms the
        // auto-scroll loop.
        LaunchedEffect(pageSwitch.intValue) {

            // Snaps to the target page if a page was left partly scrolled, so the next animation
            // starts from a settled page.
            if (pagerState.currentPageOffsetFraction != 0f && !pagerState.isScrollInProgress) {
                pagerState.scrollToPage(pagerState.targetPage)
            }

            delay(bannersContainer.autoScrollTime)
            // Wraps to page 0 after the last page, e.g. (98 + 1) % 99 = 0; the guard avoids a
            // modulo by zero when there are no pages.
            val current = if (pagerState.pageCount > 0) {
                (pagerState.currentPage + 1) % pagerState.pageCount
            } else {
                0
            }

            pagerState.animateScrollToPage(
                page = current,
                pageOffsetFraction = 0f,
                animationSpec = tween(
                    durationMillis = 1000,
                    easing = LinearOutSlowInEasing
                ),
            )
            // Reached only after the animation completes; if a drag cancels the effect, the key is
            // not bumped.
            pageSwitch.intValue += 1
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bannersContainer.paddingValues)
            .onSizeChanged {
                containerWidth.intValue = it.width
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth()
                .testTagAndId("BannerContainer"),
            state = pagerState
        ) { currentPage ->

            val data =
                bannersContainer.banners.getOrNull(currentPage % bannersContainer.banners.size)

            if (data != null) {
                // Passes the banner's Android URL and title to the container's handler; CashBack
                // banners are not given this callback.
                val onBannerClick = { bannersContainer.onClick(data.urlAndroid, data.title) }
                when (data) {
                    is BannerStateUI.Base -> BaseBanner(Modifier, data, onBannerClick)
                    is BannerStateUI.PreGold -> PreGoldBanner(
                        data,
                        onBannerClick
                    )

                    is BannerStateUI.Gold -> GoldBanner(
                        data,
                        onBannerClick
                    )

                    is BannerStateUI.CashBack -> CashbackBanner(data)
                }
            }
        }

        // Uses the same modulo mapping as the pager, so with 3 banners page 4 highlights dot 1.
        if (bannersContainer.banners.size > 1) {
            PageControl(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .background(AppThemeParam.colors.transparentGray10, RoundedCornerShape(99))
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                count = bannersContainer.banners.size,
                selected = pagerState.currentPage % bannersContainer.banners.size
            )
        }
    }
}
