/*
 * Groups text-style providers and Dp sizes for a notification layout; the styles are composable
 * lambdas, so they can only be read during composition.
 */
package com.valvonix.partners.start_screen.presentation.step2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Immutable
data class OnboardingDimensionsStep2(
    val notificationText: @Composable () -> TextStyle,
    val notificationTimeText: @Composable () -> TextStyle,
    val notificationImageSize: Dp,
    val notificationCorner: Dp
)
