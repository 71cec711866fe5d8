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
 * Base set that stylesTall780 and stylesTall740 copy from. Styles are lambdas, so
 * AppThemeParam.typography is read each time a style is requested, not once when this top-level
 * value is initialized. textAmount starts from largeTitleSemiBold and sets it to 42 sp.
 */
val stylesTall = OnboardingDimensions(
    title = { AppThemeParam.typography.largeTitleSemiBold },
    topPadding = 40.dp,
    text = { AppThemeParam.typography.title3 },
    pagerControlTopPadding = 21.dp,
    pagerControlBottomPadding = 30.dp,
    pagerControlInnerHPadding = 8.dp,
    pagerControlInnerVPadding = 6.dp,
    pagerControlInnerSpacerPadding = 6.dp,
    pagerControlDotSize = 6.dp,
    buttonSize = ButtonSize.XL,
    dimensionsStep1 = OnboardingDimensionsStep1(
        textNumber = { AppThemeParam.typography.body },
        textPadding = 12.dp,
        bottomPadding = 21.dp,
        textCircleSize = 30.dp,
        textCirclePaddingSize = 3.5.dp,
    ),
    dimensionsStep2 = OnboardingDimensionsStep2(
        notificationText = { AppThemeParam.typography.caption1SemiBold },
        notificationTimeText = { AppThemeParam.typography.footnote },
        notificationImageSize = 32.dp,
        notificationCorner = 18.dp,
    ),
    dimensionsStep3 = OnboardingDimensionsStep3(
        dotSize = 26.dp,
        buttonWidth = 44.dp,
        buttonHeight = 26.dp,
        buttonSpace = 9.dp,
        spaceBetweenTitleAndGraph = 20.dp,
        spaceBetweenGraphAndButtonsDp = 35.dp,
        spaceBetweenButtonsAndDescriptions = 28.dp,
        textPotential = { AppThemeParam.typography.subheadSemiBold },
        textCurrency = { AppThemeParam.typography.subhead },
        textAmount = {
            AppThemeParam.typography.largeTitleSemiBold.copy(
                fontSize = 42.sp,
            )
        },
    ),
    dimensionsStep4 = OnboardingDimensionsStep4(
        starsSize = 25.dp,
        starsSpace = 2.8.dp,
        starsTopPadding = 15.4.dp,
        starsBottomPadding = 12.9.dp,
        texTitle2Style = { AppThemeParam.typography.title2SemiBold },
        texDescriptionStyle = { AppThemeParam.typography.subhead },
        spaceBetweenDescriptionText = 4.dp,
        vPaddingDescriptionItem = 15.3.dp,
        hPaddingDescriptionItem = 11.5.dp,
        hPaddingDescriptionBlock = 12.dp,
    ),
)

/**
 * Only these four values differ from stylesTall. Each step object is copied separately so its
 * other fields carry over, e.g. textCirclePaddingSize 3.5 dp in step 1. Edits to stylesTall reach both variants.
 */
val stylesTall780 = stylesTall.copy(
    topPadding = 30.dp,
    dimensionsStep1 = stylesTall.dimensionsStep1.copy(
        bottomPadding = 18.0.dp,
    ),
    dimensionsStep3 = stylesTall.dimensionsStep3.copy(
        spaceBetweenGraphAndButtonsDp = 30.dp,
        spaceBetweenButtonsAndDescriptions = 20.5.dp,
    ),
)

/**
 * Tightest set: topPadding 40 to 6 dp, step 1 bottomPadding 21 to 4, spaceBetweenGraphAndButtonsDp 35
 * to 25, spaceBetweenButtonsAndDescriptions 28 to 15.
 */
val stylesTall740 = stylesTall.copy(
    topPadding = 6.dp,
    dimensionsStep1 = stylesTall.dimensionsStep1.copy(
        bottomPadding = 4.dp,
    ),
    dimensionsStep3 = stylesTall.dimensionsStep3.copy(
        spaceBetweenGraphAndButtonsDp = 25.dp,
        spaceBetweenButtonsAndDescriptions = 15.dp,
    ),
)
