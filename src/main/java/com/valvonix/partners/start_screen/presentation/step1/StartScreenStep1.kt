/*
 * Builds the first onboarding step in Jetpack Compose: a centered title, a 200dp image and a list
 * of three numbered points. Every composable here reads its sizes and text styles from
 * LocalOnboardingDimensions. StartScreenStep1 adds status-bar padding and a top spacer, then
 * passes three composable lambdas to AdaptiveTopMiddleBottomView in top, middle and bottom order.
 * Points stacks three RowItem rows, and each row draws its number inside a ring whose fill grows
 * with its position.
 */
package com.valvonix.partners.start_screen.presentation.step1

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.partners.start_screen.presentation.view.AdaptiveTopMiddleBottomView
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun StartScreenStep1() {
    // Read once here so the spacer and the title style share one dimension set, which the lambdas
    // below capture.
    val onboardingDimens = LocalOnboardingDimensions.current
    Column(
        modifier = Modifier.statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // size sets width and height alike, but in this Column only the height matters, pushing
        // content below the status-bar padding.
        Spacer(Modifier.size(onboardingDimens.topPadding))
        // The three views stay uncomposed lambdas until AdaptiveTopMiddleBottomView invokes them.
        val topView = @Composable {
            Text(
                stringResource(R.string.start_onboarding_step1_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppThemeParam.colors.absoluteWhite,
                textAlign = TextAlign.Center,
                style = onboardingDimens.title()
            )
        }
        val middleView = @Composable {
            Image(
                painterResource(R.drawable.ic_continent_logo),
                null,
                modifier = Modifier.size(200.dp)
            )
        }
        val bottomView = @Composable {
            Points()
        }
        AdaptiveTopMiddleBottomView(
            topView,
            middleView,
            bottomView
        )
    }
}

@Composable
internal fun Points() {
    val onboardingDimens = LocalOnboardingDimensions.current
    // The Box centers the Column as a block, while the Column's Start alignment keeps the rows'
    // left edges lined up.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Progress rises in thirds (0.33, 0.66, 1f), so the first ring is about a third filled
            // and the third is closed; spacers sit only between rows, giving two gaps for three
            // rows.
            RowItem("1", 0.33f, stringResource(R.string.start_onboarding_step1_point1))
            Spacer(Modifier.size(onboardingDimens.dimensionsStep1.textPadding))

            RowItem("2", 0.66f, stringResource(R.string.start_onboarding_step1_point2))
            Spacer(Modifier.size(onboardingDimens.dimensionsStep1.textPadding))

            RowItem("3", 1f, stringResource(R.string.start_onboarding_step1_point3))
        }
    }
}

@Composable
private fun RowItem(number: String, progress: Float, label: String) {
    val onboardingDimens = LocalOnboardingDimensions.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so it adds space outside the ring: the box takes
        // textCircleSize plus the padding on each side.
        Box(
            modifier = Modifier
                .padding(onboardingDimens.dimensionsStep1.textCirclePaddingSize)
                .size(onboardingDimens.dimensionsStep1.textCircleSize),
            contentAlignment = Alignment.Center
        ) {
            // Ring around the number, filled to the item's share of progress
            CircularProgressIndicator(
                progress = { progress },
                color = AppThemeParam.colors.controlsPrimaryActive,
                strokeWidth = 2.dp,
                trackColor = AppThemeParam.colors.strokeSecondary,
                strokeCap = StrokeCap.Square,
                gapSize = 0.dp
            )

            // Placed after the indicator in the Box, so the number draws on top of the ring,
            // centered by contentAlignment.
            Text(
                text = number,
                color = AppThemeParam.colors.absoluteWhite,
                style = onboardingDimens.dimensionsStep1.textNumber()
            )
        }
        // The same textPadding that separates the rows also separates the ring from its label.
        Spacer(Modifier.size(onboardingDimens.dimensionsStep1.textPadding))
        Text(
            text = label,
            color = AppThemeParam.colors.absoluteWhite,
            style = onboardingDimens.text()
        )
    }
}
