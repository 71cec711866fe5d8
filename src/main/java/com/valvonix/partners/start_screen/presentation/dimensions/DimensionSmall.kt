/*
 * Holds one fixed set of onboarding layout values: a single top-level OnboardingDimensions
 * instance with nested groups for steps one to four. Text styles are wrapped in lambdas, so
 * AppThemeParam typography is read each time a lambda runs, not when this value is built.
 */
package com.valvonix.partners.start_screen.presentation.dimensions

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvonix.partners.start_screen.presentation.step1.OnboardingDimensionsStep1
import com.valvonix.partners.start_screen.presentation.step2.OnboardingDimensionsStep2
import com.valvonix.partners.start_screen.presentation.step3.OnboardingDimensionsStep3
import com.valvonix.partners.start_screen.presentation.step4.OnboardingDimensionsStep4
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.ButtonSize

/**
 * All arguments are positional, so each value's meaning depends on the parameter order in
 * OnboardingDimensions and the step classes. Reordering those parameters silently changes this
 * layout. Step two keeps its theme caption styles but forces their font size to 9.sp.
 */
internal val stylesSmall = OnboardingDimensions(
    { AppThemeParam.typography.title1SemiBold },
    0.dp,
    { AppThemeParam.typography.subhead },
    10.dp,
    18.dp,
    4.dp,
    3.dp,
    3.dp,
    4.dp,
    ButtonSize.L,
    OnboardingDimensionsStep1(
        { AppThemeParam.typography.caption1 },
        8.dp,
        11.dp,
        22.dp,
        2.5.dp,
    ),
    OnboardingDimensionsStep2(
        { AppThemeParam.typography.caption2SemiBold.copy(fontSize = 9.sp) },
        { AppThemeParam.typography.caption2.copy(fontSize = 9.sp) },
        26.8.dp,
        14.dp,
    ),
    OnboardingDimensionsStep3(
        19.dp,
        32.dp,
        19.dp,
        6.dp,
        9.dp,
        25.dp,
        13.dp,
        { AppThemeParam.typography.caption2SemiBold },
        { AppThemeParam.typography.caption2 },
        { AppThemeParam.typography.title1SemiBold },
    ),
    OnboardingDimensionsStep4(
        18.dp,
        2.dp,
        11.3.dp,
        9.4.dp,
        { AppThemeParam.typography.calloutSemiBold },
        { AppThemeParam.typography.caption2 },
        2.8.dp,
        11.2.dp,
        8.4.dp,
        38.dp,
    ),
)
