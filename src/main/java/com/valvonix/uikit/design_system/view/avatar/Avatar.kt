package com.valvonix.uikit.design_system.view.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * Draws one avatar. The container is shared by both variants, and the content inside it depends on
 * the runtime type of uiState.
 */
@Composable
fun Avatar(
    uiState: AvatarUiState
) {

    AvatarContainer(uiState) {
        // Each branch passes the smart-cast state, so each content composable gets its own
        // variant's fields.
        when (uiState) {
            is AvatarUiState.AvatarWithLatter -> { AvatarWithLatter(uiState) }
            is AvatarUiState.AvatarWithIcon -> { AvatarWithIcon(uiState) }
        }
    }

}

@Preview(group = "AvatarWithLatter", locale = "ru", name = "ru")
@Composable
private fun testAvatarWithLatter() = AppTheme {
    // Preview of the letter variant at XL. Its colors come from resources through LocalContext,
    // not from the theme.
    Avatar(uiState = AvatarUiState.AvatarWithLatter(
        data = AvatarLatterData(id = "1", title = "Иван Иванов", color = getColor(context = LocalContext.current, id = R.color.green), size = AvatarSize.XL),
        iconBgColor = getColor(context = LocalContext.current, id = R.color.grey_text),
        iconColor = Color.White,
    ))
}

@Preview(group = "AvatarWithIcon", locale = "ru", name = "ru")
@Composable
private fun testAvatarWithIcon() = AppTheme(content = {
    Avatar(uiState = AvatarUiState.AvatarWithIcon(
        data = AvatarIconData(id = "1", icon = R.drawable.ic_more_vertical, color = AppThemeParam.colors.successActive, size = AvatarSize.M),
        iconBgColor = AppThemeParam.colors.words,
        iconColor = Color.White,
    ))
})

/**
 * Same icon at L, with a themed foreground instead of white.
 */
@Preview(group = "AvatarWithIcon", locale = "ru", name = "ru")
@Composable
private fun testAvatarWithIcon2() = AppTheme(content = {
    Avatar(uiState = AvatarUiState.AvatarWithIcon(
        data = AvatarIconData(id = "1", icon = R.drawable.ic_more_vertical, color = AppThemeParam.colors.successActive, size = AvatarSize.L),
        iconBgColor = AppThemeParam.colors.words24,
        iconColor = AppThemeParam.colors.words,
    ))
})
