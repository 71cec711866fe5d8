package com.valvonix.partners.start_screen.presentation.dimensions

import androidx.compose.ui.unit.dp
import com.valvonix.partners.start_screen.presentation.step1.OnboardingDimensionsStep1
import com.valvonix.partners.start_screen.presentation.step2.OnboardingDimensionsStep2
import com.valvonix.partners.start_screen.presentation.step3.OnboardingDimensionsStep3
import com.valvonix.partners.start_screen.presentation.step4.OnboardingDimensionsStep4
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.ButtonSize

/**
 * Text styles are lambdas, so typography is read from AppThemeParam each time a style is invoked
 * rather than once when this value is built. Fractional sizes such as 29.4f.dp are Float dp
 * values, and paddingSmall and paddingXSmall share 4.5dp.
 */
val stylesMedium = OnboardingDimensions(
    titleStyle = { AppThemeParam.typography.title1SemiBold },
    titleSpacing = 20.dp,
    bodyStyle = { AppThemeParam.typography.body },
    contentInset = 16.dp,
    paddingLarge = 24.dp,
    paddingMedium = 6.dp,
    paddingSmall = 4.5.dp,
    paddingXSmall = 4.5.dp,
    paddingXXSmall = 5.dp,
    buttonSize = ButtonSize.XL,
    dimensionsStep1 = OnboardingDimensionsStep1(
        textStyle = { AppThemeParam.typography.subhead },
        gap = 10.dp,
        iconSize = 16.dp,
        indicatorHeight = 26.dp,
        indicatorWidth = 3.dp
    ),
    dimensionsStep2 = OnboardingDimensionsStep2(
        titleStyle = { AppThemeParam.typography.caption2SemiBold },
        subtitleStyle = { AppThemeParam.typography.caption2 },
        contentSpacing = 29.4f.dp,
        progressSpacing = 16.dp,
    ),
    dimensionsStep3 = OnboardingDimensionsStep3(
        titleSpacing = 22.5f.dp,
        verticalOffset = 38.dp,
        gridSpacing = 22.5f.dp,
        cardGridSpacing = 7.5f.dp,
        cardHeight = 15.dp,
        cardIconSize = 30.dp,
        cardSpacing = 20.5f.dp,
        titleStyle = { AppThemeParam.typography.footnoteSemiBold },
        textStyle = { AppThemeParam.typography.footnote },
        largeTextStyle = { AppThemeParam.typography.largeTitleSemiBold }
    ),
    dimensionsStep4 = OnboardingDimensionsStep4(
        titleSpacing = 21.5f.dp,
        titleHorizontalPadding = 2.4f.dp,
        verticalSpacing = 13.dp,
        inputBottomSpacing = 11.1f.dp,
        titleStyle = { AppThemeParam.typography.title3SemiBold },
        subtitleStyle = { AppThemeParam.typography.footnote },
        buttonSpacing = 3.9f.dp,
        largeTextHorizontalPadding = 13.2f.dp,
        subtitleSpacing = 10.dp,
        bottomSpacing = 25.dp
    )
)

/**
 * Keeps every value of stylesMedium except those listed. The nested step1 and step4 sets are
 * copied from stylesMedium's own, so their unlisted fields stay the same, such as step1's gap and
 * step4's titleStyle. Step2 and step3 are taken over unchanged.
 */
val stylesMedium660 = stylesMedium.copy(
    buttonSize = ButtonSize.L,
    titleSpacing = 10.dp,
    dimensionsStep1 = stylesMedium.dimensionsStep1
        .copy(iconSize = 8.dp),
    dimensionsStep4 = stylesMedium.dimensionsStep4
        .copy(
            largeTextHorizontalPadding = 11.2f.dp,
            subtitleSpacing = 8.4f.dp,
            bottomSpacing = 32.dp,
        )
)
