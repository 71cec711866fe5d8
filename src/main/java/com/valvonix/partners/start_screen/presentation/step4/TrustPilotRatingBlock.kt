/*
 * Renders a centered rating badge: a heading image, a row of five star icons, then a logo. The
 * star row reports its own width after layout into remembered state, and the heading and logo then
 * size themselves to 90% and 70% of that width. Until a width above zero is reported, both images
 * keep their intrinsic size, so the first frame can differ from later ones.
 */
package com.valvonix.partners.start_screen.presentation.step4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions

@Composable
fun TrustPilotRatingBlock() = with(LocalOnboardingDimensions.current) {
    val localDensity = LocalDensity.current
    // Star row width in dp; 0.dp means not measured yet, and writing a new value from
    // onSizeChanged recomposes the images with their derived widths.
    var sizeDp by remember { mutableStateOf(0.dp) }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        // With a 200.dp star row this image gets a width of 180.dp.
        Image(
            painter = painterResource(R.drawable.excellent),
            contentDescription = "Excellent",
            contentScale = ContentScale.Fit,
            modifier = Modifier.then(
                if (sizeDp > 0.dp) Modifier.width(sizeDp * 0.9f) else Modifier
            )
        )

        Spacer(Modifier.size(dimensionsStep4.starsTopPadding))

        // wrapContentWidth keeps the reported width to the stars plus gaps, that is 5 × starsSize
        // + 4 × starsSpace; onSizeChanged gives pixels, which localDensity converts to dp.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionsStep4.starsSpace),
            modifier = Modifier
                .wrapContentWidth()
                .onSizeChanged { size ->
                    sizeDp = with(localDensity){ size.width.toDp() }
                }
        ) {
            repeat(5){
                Image(
                    painter = painterResource(R.drawable.ic_truspilot_star),
                    contentDescription = "Star",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.size(dimensionsStep4.starsSize)
                )
            }
        }

        Spacer(Modifier.size(dimensionsStep4.starsBottomPadding))

        // With a 200.dp star row the logo gets a width of 140.dp.
        Image(
            painter = painterResource(R.drawable.ic_trustpilot),
            contentDescription = "Trustpilot",
            contentScale = ContentScale.Fit,
            modifier = Modifier.then(
                if (sizeDp > 0.dp) Modifier.width(sizeDp * 0.7f) else Modifier
            )
        )
    }
}
