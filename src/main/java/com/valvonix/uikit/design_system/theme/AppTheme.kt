package com.valvonix.uikit.design_system.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.valvonix.uikit.design_system.color.ColorPalette
import com.valvonix.uikit.design_system.color.darkColorPalette
import com.valvonix.uikit.design_system.color.lightColorPalette
import com.valvonix.uikit.design_system.typography.AppTypography

private val LocalColors = staticCompositionLocalOf { lightColorPalette() }
private val LocalTypography = staticCompositionLocalOf { AppTypography() }

/**
 * The colours and typography of the nearest enclosing AppTheme.
 */
object AppThemeParam {
    val colors: ColorPalette
        @Composable get() = LocalColors.current
    val typography: AppTypography
        @Composable get() = LocalTypography.current
}

/**
 * The app is light unless a block asks for the dark palette. Material3 components get the same
 * colours and text styles.
 */
@Composable
fun AppTheme(isDarkTheme: Boolean = false, isPreview: Boolean = false, content: @Composable () -> Unit) {
    val colors = if (isDarkTheme) darkColorPalette() else lightColorPalette()
    val typography = AppTypography(colors)
    CompositionLocalProvider(LocalColors provides colors, LocalTypography provides typography) {
        MaterialTheme(
            colorScheme = colors.materialColorScheme,
            typography = typography.materialTypography,
            content = content
        )
    }
}
