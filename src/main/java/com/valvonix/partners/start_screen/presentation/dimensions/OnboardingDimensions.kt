/*
 * Describes one screen-size variant of the onboarding layout: text styles, paddings, pager-control
 * sizes and the button size, plus a nested value for each of the four steps.
 * ProvideOnboardingDimensions picks one instance by screen height, and composables read it through
 * LocalOnboardingDimensions.
 */
package com.valvonix.partners.start_screen.presentation.dimensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.valvonix.partners.start_screen.presentation.step1.OnboardingDimensionsStep1
import com.valvonix.partners.start_screen.presentation.step2.OnboardingDimensionsStep2
import com.valvonix.partners.start_screen.presentation.step3.OnboardingDimensionsStep3
import com.valvonix.partners.start_screen.presentation.step4.OnboardingDimensionsStep4
import com.valvonix.uikit.design_system.view.button.ButtonSize

/**
 * The title and text styles are stored as composable lambdas, not as TextStyle values. Each style
 * is only built when it is called, so callers must call it from composable code.
 */
@Immutable
data class OnboardingDimensions(
    val title: @Composable () -> TextStyle,
    val topPadding: Dp,
    val text: @Composable () -> TextStyle,
    val pagerControlTopPadding: Dp,
    val pagerControlBottomPadding: Dp,
    val pagerControlInnerHPadding: Dp,
    val pagerControlInnerVPadding: Dp,
    val pagerControlInnerSpacerPadding: Dp,
    val pagerControlDotSize: Dp,
    val buttonSize: ButtonSize,
    val dimensionsStep1: OnboardingDimensionsStep1,
    val dimensionsStep2: OnboardingDimensionsStep2,
    val dimensionsStep3: OnboardingDimensionsStep3,
    val dimensionsStep4: OnboardingDimensionsStep4,
)
