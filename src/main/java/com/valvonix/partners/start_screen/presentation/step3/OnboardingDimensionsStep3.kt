/*
 * Holds the layout sizes and text-style providers for the third onboarding step as one immutable
 * value that composables can read.
 */
package com.valvonix.partners.start_screen.presentation.step3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The text styles are composable lambdas, so they are resolved during composition, where theme
 * values can be read.
 */
@Immutable
data class OnboardingDimensionsStep3(
    val dotSize: Dp,
    val buttonWidth: Dp,
    val buttonHeight: Dp,
    val buttonSpace: Dp,
    val spaceBetweenTitleAndGraph: Dp,
    val spaceBetweenGraphAndButtonsDp: Dp,
    val spaceBetweenButtonsAndDescriptions: Dp,
    val textPotential: @Composable () -> TextStyle,
    val textCurrency: @Composable () -> TextStyle,
    val textAmount: @Composable () -> TextStyle,
)
