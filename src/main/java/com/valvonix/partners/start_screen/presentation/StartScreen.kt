/*
 * Builds the onboarding start screen. The public composable collects the view model's UI state and
 * places the content in a screen container with the bottom nav bar off and a no-op back handler,
 * inside the onboarding dimensions provider. The private composable sets the status bar for a dark
 * backdrop and stacks a video background behind a column. The column holds a looping horizontal
 * pager of four steps, a dot indicator and the buttons. Each settled page, reduced modulo four, is
 * reported to the state through setCurrentPage. Two helpers create a prepared media player and a
 * vertical slide transition.
 */
package com.valvonix.partners.start_screen.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.partners.start_screen.presentation.dimensions.ProvideOnboardingDimensions
import com.valvonix.partners.start_screen.presentation.step1.StartScreenStep1
import com.valvonix.partners.start_screen.presentation.step2.StartScreenStep2
import com.valvonix.partners.start_screen.presentation.step3.StartScreenStep3
import com.valvonix.partners.start_screen.presentation.step3.floorMod
import com.valvonix.partners.start_screen.presentation.step4.StartScreenStep4
import com.valvonix.partners.start_screen.presentation.view.ButtonsView
import com.valvonix.partners.start_screen.presentation.view.PlayerBackground
import com.valvonix.uikit.design_system.theme.AppThemeParam
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun StartScreen() {
    // Reading value from collectAsState makes this composable recompose whenever the view model
    // emits a new UI state.
    val uiState = viewModel<StartScreenVM>().uiState.collectAsState().value

    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = remember{ {} },
        ) {
            // The provider has to wrap the content because the private composable reads
            // LocalOnboardingDimensions as its first step.
            ProvideOnboardingDimensions {
                StartScreen(uiState)
            }
        }
    )
}

@SuppressLint("FrequentlyChangingValue")
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun StartScreen(state: StartScreenUiState) {
    val dimensions = LocalOnboardingDimensions.current

    // LocalActivity.current is nullable, so this cast requires an Activity host and throws when
    // there is none.
    val window = (LocalActivity.current as Activity).window
    // Keyed on Unit, the effect runs once while the screen stays composed. The old status bar
    // colour and icon appearance are captured before they are overwritten, so that onDispose can
    // restore them exactly.
    DisposableEffect(Unit) {
        val prevColor = window.statusBarColor
        val insetsController: WindowInsetsControllerCompat = WindowCompat.getInsetsController(
            /* window = */ window,
            /* view = */ window.decorView
        )
        val prevIsAppearanceLightStatusBars = insetsController.isAppearanceLightStatusBars

        window.statusBarColor = android.graphics.Color.TRANSPARENT
        // Setting false asks for light status bar icons, which suit the near-black background
        // below.
        insetsController.isAppearanceLightStatusBars = false

        onDispose {
            window.statusBarColor = prevColor
            insetsController.isAppearanceLightStatusBars = prevIsAppearanceLightStatusBars
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0D0D0D))
    ) {
        // This single step count drives both the page-to-step mapping and the number of indicator
        // dots, so the two always agree.
        val pagerSteps = remember { 4 }

        // Many pages so the pager can be swiped on and on; steps repeat via floorMod
        val pagerState = rememberPagerState { 88 }
        // Saved state is keyed by the raw page number rather than the step. Pages 1 and 5 both
        // show step two, but each keeps its own saveable state.
        val saveableStateHolder = rememberSaveableStateHolder()

        val hazeState = rememberHazeState(blurEnabled = true)

        var pagerIndicatorWidth by remember { mutableIntStateOf(0) }

        // The background is drawn first in the Box, so it sits behind the column. It shares
        // hazeState with step four.
        PlayerBackground(state, hazeState)

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // settledPage changes only once a swipe comes to rest. For example, settling on page 6
            // gives 6 % 4 = 2, and distinctUntilChanged stops the same step from being reported
            // twice in a row. Pages are never negative, so % gives the same result as the floorMod
            // used below.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.settledPage }
                    .map { page -> page % pagerSteps }
                    .distinctUntilChanged()
                    .collect { page -> state.setCurrentPage(page) }
            }

            // weight(1f) gives the pager whatever height is left after the indicator, buttons and
            // spacers. beyondViewportPageCount = 1 keeps one neighbouring page composed on each
            // side.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { pagerIndicatorWidth = it.width }
                    .weight(1f),
                beyondViewportPageCount = 1,
                verticalAlignment = Alignment.Top,
                userScrollEnabled = true,
            ) { page ->
                val index = page.floorMod(pagerSteps)
                saveableStateHolder.SaveableStateProvider(page) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // floorMod keeps index within 0 to 3, so exactly one branch always
                        // matches. Step one is the only step that takes no state.
                        when (index) {
                            0 -> StartScreenStep1()
                            1 -> StartScreenStep2(state)
                            2 -> StartScreenStep3(state)
                            3 -> StartScreenStep4(state, hazeState)
                        }
                    }
                }
            }

            Spacer(Modifier.size(dimensions.pagerControlTopPadding))

            Row(
                modifier = Modifier
                    .background(AppThemeParam.colors.transparentWhite10, RoundedCornerShape(99.dp))
                    .padding(
                        horizontal = dimensions.pagerControlInnerHPadding,
                        vertical = dimensions.pagerControlInnerVPadding,
                    ),
                horizontalArrangement = Arrangement.spacedBy(dimensions.pagerControlInnerSpacerPadding),
                verticalAlignment = Alignment.CenterVertically,

                ) {
                // The dots follow currentPage, which updates during a swipe, rather than
                // settledPage. For example, currentPage 5 gives 5 floorMod 4 = 1, so the second
                // dot is highlighted before the page settles.
                repeat(pagerSteps) { index ->
                    val targetIndex = pagerState.currentPage.floorMod(pagerSteps)
                    val isCurrent = index == targetIndex

                    // Colour and alpha both animate between their current and non-current values,
                    // so the highlight fades rather than jumping.
                    val color by animateColorAsState(
                        when {
                            isCurrent -> AppThemeParam.colors.transparentWhite50
                            else -> AppThemeParam.colors.transparentWhite30
                        }
                    )
                    val alpha by animateFloatAsState(if (isCurrent) 1f else 0.3f)

                    Box(
                        modifier = Modifier
                            .size(dimensions.pagerControlDotSize)
                            .alpha(alpha)
                            .clip(CircleShape)
                            .background(color),
                    )
                }
            }

            Spacer(Modifier.size(dimensions.pagerControlBottomPadding))

            ButtonsView(state)

            // The bottom gap reuses the step-one dimension set, whichever step is showing.
            Spacer(Modifier.size(dimensions.dimensionsStep1.bottomPadding))

            // This empty spacer takes the height of the navigation bar inset, which keeps the
            // buttons above the system navigation.
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Builds an ExoPlayer, loads the whole media list as its playlist and calls prepare so loading
 * begins. Playback is not started here. The returned player belongs to the caller, who has to
 * release it.
 */
fun initializePlayer(context: Context, mediaItems: List<MediaItem>): Player {
    val player = ExoPlayer.Builder(context).build().apply {
        setMediaItems(mediaItems)
        prepare()
    }

    return player
}

/**
 * Builds a transition for string-keyed AnimatedContent. The incoming content slides in from a full
 * height above (-it) while the outgoing content slides down by its full height (it). Both use one
 * tween, so they move together. For example, durationMs 300 and delayMs 100 start both slides
 * after 100 ms and end them at 400 ms.
 */
@kotlin.OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<String>.verticalSlideWithDelay(
    durationMs: Int = 300,
    delayMs: Int = 0,
): ContentTransform = let {
    val spec = tween<IntOffset>(durationMs, delayMs)
    slideInVertically(spec) { -it } with slideOutVertically(spec) { it }
}
