/*
 * Lays out onboarding step 4 as a centered column below the status bar: a title, a Trustpilot
 * rating block and the achievements card. uiState and hazeState pass straight through to
 * OurAchievementsView.
 */
package com.valvonix.partners.start_screen.presentation.step4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valvonix.partners.R
import com.valvonix.partners.start_screen.presentation.StartScreenUiState
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.partners.start_screen.presentation.view.HighlightText
import com.valvonix.partners.start_screen.presentation.view.HighlightTextUiState
import dev.chrisbanes.haze.HazeState

@Composable
fun StartScreenStep4(uiState: StartScreenUiState, hazeState: HazeState) {
    val dimensions = LocalOnboardingDimensions.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(dimensions.topPadding))
        // Both the title and the substring handed to HighlightText come from string resources.
        HighlightText(
            HighlightTextUiState(
                text = stringResource(R.string.start_onboarding_step4_title),
                style = dimensions.title(),
                substring = stringResource(R.string.start_onboarding_step4_title_paint)
            )
        )
        // Weights 60 and 30 split the leftover height 2:1, so with 300dp free, 200dp sits above
        // the rating block and 100dp sits between it and the achievements card.
        Spacer(Modifier.weight(60f))
        TrustPilotRatingBlock()
        Spacer(Modifier.weight(30f))
        OurAchievementsView(uiState = uiState, hazeState = hazeState)
    }
}
