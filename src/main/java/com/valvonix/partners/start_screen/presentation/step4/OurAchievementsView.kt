/*
 * Draws the step-4 achievements list as a card over a blurred backdrop. OurAchievementsView reads
 * the onboarding dimensions and wraps the rest in AppTheme with isDarkTheme = true.
 * renderAchievementsCard builds the rounded, blurred and tinted container around a transparent
 * Card, and renderAchievements fills it with one centered title and description per entry of
 * uiState.ourAchievements. The blur uses the HazeState passed in by the caller, so its look
 * depends on what that state has recorded.
 */
package com.valvonix.partners.start_screen.presentation.step4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.start_screen.presentation.StartScreenUiState
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.partners.start_screen.presentation.dimensions.OnboardingDimensions
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

@Composable
fun OurAchievementsView(uiState: StartScreenUiState, hazeState: HazeState) {
    // The dimensions are read here once and passed down as a parameter, so the private helpers
    // never read the composition local themselves.
    val dimensions = LocalOnboardingDimensions.current
    AppTheme(isDarkTheme = true) {
        renderAchievementsCard(dimensions = dimensions, hazeState = hazeState, uiState = uiState)
    }
}

@Composable
private fun renderAchievements(dimensions: OnboardingDimensions, uiState: StartScreenUiState) {
    // Entries are stacked from top to bottom inside padding taken from dimensionsStep4; an empty
    // list leaves only the padded, empty Column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensions.dimensionsStep4.hPaddingDescriptionItem,
                vertical = dimensions.dimensionsStep4.vPaddingDescriptionItem
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        uiState.ourAchievements.forEachIndexed { index, achievement ->
            // Dividers surround every item except the first and the last one
            val isMiddle = index != 0 && index != uiState.ourAchievements.size - 1
            // With three entries only index 1 is middle, so the output is item 0, divider, item 1,
            // divider, item 2; with one or two entries no divider is drawn.
            if (isMiddle)
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = dimensions.dimensionsStep4.vPaddingDescriptionItem),
                    thickness = 1.dp, color = AppThemeParam.colors.strokePrimary
                )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The pair's first value is the headline in brandPrimary and its second value is
                // the description in textSecondary; both fill the width and are centered.
                Text(
                    text = achievement.first,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppThemeParam.colors.brandPrimary,
                    style = dimensions.dimensionsStep4.texTitle2Style(),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(dimensions.dimensionsStep4.spaceBetweenDescriptionText))
                Text(
                    text = achievement.second,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppThemeParam.colors.textSecondary,
                    style = dimensions.dimensionsStep4.texDescriptionStyle(),
                    textAlign = TextAlign.Center
                )
            }
            if (isMiddle)
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = dimensions.dimensionsStep4.vPaddingDescriptionItem),
                    thickness = 1.dp, color = AppThemeParam.colors.strokePrimary
                )
        }
    }
}

/**
 * Clip comes before hazeEffect, so the blur and tint stay inside the 16dp rounded corners. The
 * effect blurs what hazeState tracks with a 12dp radius and no noise, then lays the tint color at
 * 65% alpha over it using SrcOver.
 */
@Composable
private fun renderAchievementsCard(
    dimensions: OnboardingDimensions,
    hazeState: HazeState,
    uiState: StartScreenUiState
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.dimensionsStep4.hPaddingDescriptionBlock)
            .clip(RoundedCornerShape(16.dp))
            .hazeEffect(
                state = hazeState,
                style = HazeStyle(
                    tint = HazeTint(
                        color = Color(0xFF1E1E1E).copy(
                            alpha = 0.65f,
                        ),
                        blendMode = BlendMode.SrcOver
                    ),
                    blurRadius = 12.dp,
                    noiseFactor = 0f
                )
            )
    ) {
        // A transparent card background keeps the blurred, tinted layer visible behind the text.
        Card(
            uiState = CardUiState(
                backgroundColor = Color.Transparent
            ) {
                renderAchievements(dimensions, uiState)
            }
        )
    }
}
