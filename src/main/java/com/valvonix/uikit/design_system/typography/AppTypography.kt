/*
 * Defines the design system's text scale as one immutable value holding named text styles, each
 * with a size, line height, weight, color and font family, plus a SemiBold twin of each. Every
 * style is built from constructor defaults, so the palette and font family passed in flow into all
 * of them, and each twin is a copy of its base with only the weight changed. The same styles are
 * then mapped onto a Material 3 Typography so that Material components draw with them. Below the
 * class sit two font families, both marked deprecated, and the newer one is the default.
 */
package com.valvonix.uikit.design_system.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.valvonix.uikit.design_system.color.ColorPalette
import com.valvonix.uikit.design_system.color.lightColorPalette
import androidx.compose.ui.text.font.Font
import com.valvonix.uikit.R

/**
 * Kotlin evaluates default arguments in declaration order, so each default may read parameters
 * declared above it, and moving a base style below its SemiBold twin or below materialTypography
 * will not compile. Passing a custom title1 also changes title1SemiBold and headlineLarge unless
 * those are passed as well. Every default style takes colors.textHeadline, so another palette
 * recolors all of them at once. body and headline default to identical values (17.sp, 22.sp line
 * height, Medium). No SemiBold variant is mapped into materialTypography; the three display slots
 * all get largeTitle, and the three label slots all get caption2.
 */
data class AppTypography(
    val colors: ColorPalette = lightColorPalette(),
    val fontFamily: FontFamily = fontApp,
    val largeTitle: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 34.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 41.sp
    ),
    val largeTitleSemiBold: TextStyle = largeTitle.copy(fontWeight = FontWeight.SemiBold),
    val title1: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 32.sp
    ),
    val title1SemiBold: TextStyle = title1.copy(fontWeight = FontWeight.SemiBold),
    val title2: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 28.sp
    ),
    val title2SemiBold: TextStyle = title2.copy(fontWeight = FontWeight.SemiBold),
    val title3: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 25.sp
    ),
    val title3SemiBold: TextStyle = title3.copy(fontWeight = FontWeight.SemiBold),
    val body: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 22.sp
    ),
    val bodySemiBold: TextStyle = body.copy(fontWeight = FontWeight.SemiBold),
    val headline: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 22.sp
    ),
    val headlineSemiBold: TextStyle = headline.copy(fontWeight = FontWeight.SemiBold),
    val callout: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 21.sp
    ),
    val calloutSemiBold: TextStyle = callout.copy(fontWeight = FontWeight.SemiBold),
    val subhead: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    ),
    val subheadSemiBold: TextStyle = subhead.copy(fontWeight = FontWeight.SemiBold),
    val footnote: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 18.sp
    ),
    val footnoteSemiBold: TextStyle = footnote.copy(fontWeight = FontWeight.SemiBold),
    val caption1: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 16.sp
    ),
    val caption1SemiBold: TextStyle = caption1.copy(fontWeight = FontWeight.SemiBold),
    val caption2: TextStyle = TextStyle(
        color = colors.textHeadline,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 13.sp
    ),
    val caption2SemiBold: TextStyle = caption2.copy(fontWeight = FontWeight.SemiBold),
    val materialTypography: Typography = Typography(
        displayLarge = largeTitle,
        displayMedium = largeTitle,
        displaySmall = largeTitle,
        headlineLarge = title1,
        headlineMedium = title2,
        headlineSmall = title3,
        titleLarge = body,
        titleMedium = headline,
        titleSmall = callout,
        bodyLarge = subhead,
        bodyMedium = footnote,
        bodySmall = caption1,
        labelLarge = caption2,
        labelMedium = caption2,
        labelSmall = caption2
    )
)

//<editor-fold desc="Font">
@Deprecated("Use text style from design system")
val fontApp = FontFamily(
    Font(R.font.noto_sans_thin, weight = FontWeight.Thin),
    Font(R.font.noto_sans_extra_light, weight = FontWeight.ExtraLight),
    Font(R.font.noto_sans_light, weight = FontWeight.Light),
    Font(R.font.noto_sans_regular, weight = FontWeight.Normal),
    Font(R.font.noto_sans_medium, weight = FontWeight.Medium),
    Font(R.font.noto_sans_semi_bold, weight = FontWeight.SemiBold),
    Font(R.font.noto_sans_bold, weight = FontWeight.Bold),
    Font(R.font.noto_sans_extra_bold, weight = FontWeight.ExtraBold),
    Font(R.font.noto_sans_black, weight = FontWeight.Black)
)

/**
 * Only a Medium face is registered here. A style asking for any other weight, such as SemiBold
 * from a copy() above, has no exact match, and Compose's font matching serves it from this one
 * face.
 */
@Deprecated("Use text style from ds [AppTypography]")
val fontAppOld = FontFamily(
    Font(R.font.helvetica_neue_medium, weight = FontWeight.Medium)
)
//</editor-fold>
