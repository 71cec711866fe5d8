package com.valvonix.uikit.design_system.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.valvonix.uikit.R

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
 * Unlike fontApp, which maps each Noto Sans weight to its own file, this family holds only the
 * Medium face, so every requested weight falls back to that one file.
 */
@Deprecated("Use text style from ds [AppTypography]")
val fontAppOld = FontFamily(
    Font(R.font.helvetica_neue_medium, weight = FontWeight.Medium)
)
//</editor-fold>
