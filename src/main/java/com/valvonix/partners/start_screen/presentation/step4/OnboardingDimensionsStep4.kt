/*
 * Bundles the star row's size, spacing and paddings, the description block's spacing and paddings,
 * and two text styles into one immutable value.
 */
package com.valvonix.partners.start_screen.presentation.step4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Immutable
data class OnboardingDimensionsStep4(
    val starsSize: Dp,
    val starsSpace: Dp,
    val starsTopPadding: Dp,
    val starsBottomPadding: Dp,

    val texTitle2Style: @Composable () -> TextStyle,

    val texDescriptionStyle: @Composable () -> TextStyle,
    val spaceBetweenDescriptionText: Dp,
    val vPaddingDescriptionItem: Dp,
    val hPaddingDescriptionItem: Dp,
    val hPaddingDescriptionBlock: Dp
)
