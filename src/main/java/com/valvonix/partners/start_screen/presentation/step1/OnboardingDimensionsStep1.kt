package com.valvonix.partners.start_screen.presentation.step1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/* Step 1 */
@Immutable
data class OnboardingDimensionsStep1(
	val textNumber: @Composable () -> TextStyle,
	val textPadding: Dp,
	val bottomPadding: Dp,
	val textCircleSize: Dp,
	val textCirclePaddingSize: Dp,
)
