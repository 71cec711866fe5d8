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
 * values, and pagerControlInnerVPadding and pagerControlInnerSpacerPadding share 4.5dp.
 */
val stylesMedium = OnboardingDimensions(
    title = { AppThemeParam.typography.title1SemiBold },
    topPadding = 20.dp,
    text = { AppThemeParam.typography.body },
    pagerControlTopPadding = 16.dp,
    pagerControlBottomPadding = 24.dp,
    pagerControlInnerHPadding = 6.dp,
    pagerControlInnerVPadding = 4.5.dp,
    pagerControlInnerSpacerPadding = 4.5.dp,
    pagerControlDotSize = 5.dp,
    buttonSize = ButtonSize.XL,
    dimensionsStep1 = OnboardingDimensionsStep1(
        textNumber = { AppThemeParam.typography.subhead },
        textPadding = 10.dp,
        bottomPadding = 16.dp,
        textCircleSize = 26.dp,
        textCirclePaddingSize = 3.dp
    ),
    dimensionsStep2 = OnboardingDimensionsStep2(
        notificationText = { AppThemeParam.typography.caption2SemiBold },
        notificationTimeText = { AppThemeParam.typography.caption2 },
        notificationImageSize = 29.4f.dp,
        notificationCorner = 16.dp,
    ),
    dimensionsStep3 = OnboardingDimensionsStep3(
        dotSize = 22.5f.dp,
        buttonWidth = 38.dp,
        buttonHeight = 22.5f.dp,
        buttonSpace = 7.5f.dp,
        spaceBetweenTitleAndGraph = 15.dp,
        spaceBetweenGraphAndButtonsDp = 30.dp,
        spaceBetweenButtonsAndDescriptions = 20.5f.dp,
        textPotential = { AppThemeParam.typography.footnoteSemiBold },
        textCurrency = { AppThemeParam.typography.footnote },
        textAmount = { AppThemeParam.typography.largeTitleSemiBold }
    ),
    dimensionsStep4 = OnboardingDimensionsStep4(
        starsSize = 21.5f.dp,
        starsSpace = 2.4f.dp,
        starsTopPadding = 13.dp,
        starsBottomPadding = 11.1f.dp,
        texTitle2Style = { AppThemeParam.typography.title3SemiBold },
        texDescriptionStyle = { AppThemeParam.typography.footnote },
        spaceBetweenDescriptionText = 3.9f.dp,
        vPaddingDescriptionItem = 13.2f.dp,
        hPaddingDescriptionItem = 10.dp,
        hPaddingDescriptionBlock = 25.dp
    )
)

/**
 * Keeps every value of stylesMedium except those listed. The nested step1 and step4 sets are
 * copied from stylesMedium's own, so their unlisted fields stay the same, such as step1's textPadding and
 * step4's texTitle2Style. Step2 and step3 are taken over unchanged.
 */
val stylesMedium660 = stylesMedium.copy(
    buttonSize = ButtonSize.L,
    topPadding = 10.dp,
    dimensionsStep1 = stylesMedium.dimensionsStep1
        .copy(bottomPadding = 8.dp),
    dimensionsStep4 = stylesMedium.dimensionsStep4
        .copy(
            vPaddingDescriptionItem = 11.2f.dp,
            hPaddingDescriptionItem = 8.4f.dp,
            hPaddingDescriptionBlock = 32.dp,
        )
)
