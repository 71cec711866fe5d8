/*
 * Renders the second onboarding step: a highlighted title above a video player with three example
 * notifications stacked over it. StartScreenStep2 lays out the column and places the title and
 * video in the top and middle slots of AdaptiveTopMiddleBottomView. VideoContent shares one haze
 * state between the player, which acts as the blur source, and the notifications stack that blurs
 * it.
 */
package com.valvonix.partners.start_screen.presentation.step2

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import com.valvonix.partners.R
import com.valvonix.partners.start_screen.presentation.StartScreenUiState
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.partners.start_screen.presentation.view.AdaptiveTopMiddleBottomView
import com.valvonix.partners.start_screen.presentation.view.HighlightText
import com.valvonix.partners.start_screen.presentation.view.HighlightTextUiState
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

/**
 * Takes the whole start-screen state but only forwards it to the player; the title text and its
 * highlighted substring come from string resources, while style and top spacing come from the
 * onboarding dimensions.
 */
@OptIn(UnstableApi::class)
@Composable
internal fun StartScreenStep2(
    uiState: StartScreenUiState,
) {
    val dimensions = LocalOnboardingDimensions.current
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Adds the dimension-driven top gap below the status bar inset, because statusBarsPadding
        // is applied to the column first.
        Spacer(Modifier.size(dimensions.topPadding))
        // The bottom slot gets an empty lambda, so this step shows nothing there.
        AdaptiveTopMiddleBottomView(
            top = {
                HighlightText(
                    uiState = HighlightTextUiState(
                        text = stringResource(id = R.string.start_onboarding_step2_title),
                        style = dimensions.title(),
                        substring = stringResource(id = R.string.start_onboarding_step2_title_paint),
                    )
                )
            },
            middle = { VideoContent(uiState) },
            bottom = { },
        )
    }
}

@Composable
private fun VideoContent(state: StartScreenUiState) {
    // Remembered so the same state object survives recomposition; the player's hazeSource and
    // NotificationsStack must both receive this one instance for the blur to link them.
    val hazeState = rememberHazeState(true)
    Box(contentAlignment = Alignment.TopStart) {
        // The player is the haze source that the notifications stack blurs behind itself.
        Box(
            modifier = Modifier.fillMaxWidth()
                .hazeSource(hazeState),
            contentAlignment = Alignment.TopStart,
        ) {
            PlayerStep2(state)
        }

        // Declared after the player box so it draws on top of it. The modifiers inset it 26dp on
        // each side, center it at the top and then push it 80dp down. The items are built from
        // string resources in a fixed order: present, approve, money.
        NotificationsStack(
            modifier = Modifier
                .padding(horizontal = 26.dp)
                .align(Alignment.TopCenter)
                .padding(top = 80.dp),
            items = listOf(
                OnboardingExampleNotificationUiState(
                    title = stringResource(R.string.start_onboarding_step2_notification_title1),
                    text = stringResource(R.string.start_onboarding_step2_notification_text1),
                    time = stringResource(R.string.start_onboarding_step2_notification_time1),
                    iconId = R.drawable.ic_present,
                ),
                OnboardingExampleNotificationUiState(
                    title = stringResource(R.string.start_onboarding_step2_notification_title2),
                    text = stringResource(R.string.start_onboarding_step2_notification_text2),
                    time = stringResource(R.string.start_onboarding_step2_notification_time2),
                    iconId = R.drawable.ic_approve5,
                ),
                OnboardingExampleNotificationUiState(
                    title = stringResource(R.string.start_onboarding_step2_notification_title3),
                    text = stringResource(R.string.start_onboarding_step2_notification_text3),
                    time = stringResource(R.string.start_onboarding_step2_notification_time3),
                    iconId = R.drawable.ic_money_up,
                ),
            ),
            hazeState = hazeState,
        )
    }
}
