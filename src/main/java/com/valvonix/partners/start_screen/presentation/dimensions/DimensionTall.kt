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
 * value is initialized. caption1SemiBoldStyle starts from largeTitleSemiBold and sets it to 42 sp.
 */
val stylesTall = OnboardingDimensions(
    marker = { AppThemeParam.typography.largeTitleSemiBold },
    topSpacing = 40.dp,
    contentSpacing = { AppThemeParam.typography.title3 },
    bottomSpacing = 21.dp,
    bottomButtonHeight = 30.dp,
    cornerRadius = 8.dp,
    topPadding = 6.dp,
    paddingTop = 6.dp,
    paging = 6.dp,
    buttonSize = ButtonSize.XL,
    dimensionsStep1 = OnboardingDimensionsStep1(
        dimensionsMarker = { AppThemeParam.typography.body },
        verticalSpacing = 12.dp,
        edgeSpacing = 21.dp,
        bottomSpacing = 30.dp,
        dotSize = 3.5.dp,
    ),
    dimensionsStep2 = OnboardingDimensionsStep2(
        textStyle = { AppThemeParam.typography.caption1SemiBold },
        spec = { AppThemeParam.typography.footnote },
        topSpacing = 32.dp,
        listSpacing = 18.dp,
    ),
    dimensionsStep3 = OnboardingDimensionsStep3(
        titleSpacing = 26.dp,
        bottomSpacing = 44.dp,
        subtitleSpacing = 26.dp,
        padding = 9.dp,
        sublistSpacing = 20.dp,
        subtitleNoteSpacing = 35.dp,
        bulletSpacing = 28.dp,
        largeTitleStyle = { AppThemeParam.typography.subheadSemiBold },
        secondarySubheadStyle = { AppThemeParam.typography.subhead },
        caption1SemiBoldStyle = {
            AppThemeParam.typography.largeTitleSemiBold.copy(
                fontSize = 42.sp,
            )
        },
    ),
    dimensionsStep4 = OnboardingDimensionsStep4(
        bottomTextSpacing = 25.dp,
        finalSpacing = 2.8.dp,
        lineSpacing = 15.4.dp,
        iconSpacing = 12.9.dp,
        sublistStyle = { AppThemeParam.typography.title2SemiBold },
        contentStyle = { AppThemeParam.typography.subhead },
        dotSize = 4.dp,
        dotSpacing = 15.3.dp,
        extraSpacing = 11.5.dp,
        iconSizeDp = 12.dp,
    ),
)

/**
 * Only these four values differ from stylesTall. Each step object is copied separately so its
 * other fields carry over, e.g. dotSize 3.5 dp in step 1. Edits to stylesTall reach both variants.
 */
val stylesTall780 = stylesTall.copy(
    topSpacing = 30.dp,
    dimensionsStep1 = stylesTall.dimensionsStep1.copy(
        edgeSpacing = 18.0.dp,
    ),
    dimensionsStep3 = stylesTall.dimensionsStep3.copy(
        subtitleNoteSpacing = 30.dp,
        bulletSpacing = 20.5.dp,
    ),
)

/**
 * Tightest set: topSpacing 40 to 6 dp, edgeSpacing 21 to 4, subtitleNoteSpacing 35 to 25,
 * bulletSpacing 28 to 15.
 */
val stylesTall740 = stylesTall.copy(
    topSpacing = 6.dp,
    dimensionsStep1 = stylesTall.dimensionsStep1.copy(
        edgeSpacing = 4.dp,
    ),
    dimensionsStep3 = stylesTall.dimensionsStep3.copy(
        subtitleNoteSpacing = 25.dp,
        bulletSpacing = 15.dp,
    ),
)
