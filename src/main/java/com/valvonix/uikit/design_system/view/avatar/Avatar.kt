/*
 * Renders an avatar from an AvatarUiState: Avatar passes the state to AvatarContainer and, inside
 * its content lambda, picks the letter or icon composable by the state's subtype. The previews
 * render each variant inside AppTheme.
 */
package com.valvonix.uikit.design_system.view.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppTheme

@Composable
fun Avatar(
    uiState: AvatarUiState
) {

    AvatarContainer(uiState) {
        // Each branch is smart-cast, so the child composable receives the narrowed state type.
        when (uiState) {
            is AvatarUiState.AvatarWithLatter -> { AvatarWithLatter(uiState) }
            is AvatarUiState.AvatarWithIcon -> { AvatarWithIcon(uiState) }
        }
    }

}

@Preview(group = "AvatarWithLatter", locale = "ru", name = "ru")
@Composable
private fun testAvatarWithLatter() = AppTheme {
    // Preview of the letter variant at XL.
    Avatar(uiState = AvatarUiState.AvatarWithLatter(enabled = true, avatarSize = AvatarSize.XL, avatarLetter = "И"))
}

/**
 * painterResource is composable, so the icon is loaded inside the AppTheme content lambda.
 */
@Preview(group = "AvatarWithIcon", locale = "ru", name = "ru")
@Composable
private fun testAvatarWithIcon() = AppTheme(content = {
    Avatar(uiState = AvatarUiState.AvatarWithIcon(enabled = true, avatarSize = AvatarSize.M, avatarIcon = painterResource(R.drawable.ic_ds_burger)))
})

/**
 * Same icon at L.
 */
@Preview(group = "AvatarWithIcon", locale = "ru", name = "ru")
@Composable
private fun testAvatarWithIcon2() = AppTheme(content = {
    Avatar(uiState = AvatarUiState.AvatarWithIcon(enabled = true, avatarSize = AvatarSize.L, avatarIcon = painterResource(R.drawable.ic_ds_burger)))
})
