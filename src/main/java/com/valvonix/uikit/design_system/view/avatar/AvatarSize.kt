/*
 * Maps each avatar size to its side length and a text style from the theme typography.
 */
package com.valvonix.uikit.design_system.view.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam

enum class AvatarSize(val sizeDp: Dp, val getTextStyle: @Composable () -> TextStyle) {
    M(
        sizeDp = 24.dp,
        getTextStyle = { AppThemeParam.typography.caption2 }
    ),
    L(
        sizeDp = 36.dp,
        getTextStyle = { AppThemeParam.typography.subhead }
    ),
    XL(
        sizeDp = 44.dp,
        getTextStyle = { AppThemeParam.typography.title3 }
    )
}
