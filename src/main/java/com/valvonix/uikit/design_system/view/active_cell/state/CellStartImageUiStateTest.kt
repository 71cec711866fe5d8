package com.valvonix.uikit.design_system.view.active_cell.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.view.avatar.testAvatarWithIconDefaultLarge

/**
 * The two icon fixtures differ only in isNeedBackground, which shows the icon with and without its
 * background. iconTint stays null.
 */
val testCellStartImageIcon = CellStartImageUiState.Icon(
    enabled = true,
    iconResId = R.drawable.ic_ds_burger,
    isNeedBackground = false
)
val testCellStartImageIconWithBackground = CellStartImageUiState.Icon(
    enabled = true,
    iconResId = R.drawable.ic_ds_burger,
    isNeedBackground = true
)

/**
 * enabled is not set here; it comes from testAvatarWithIconDefaultLarge.
 */
val testCellStartImageAvatar = CellStartImageUiState.Avatar(
    avatarUiState = testAvatarWithIconDefaultLarge
)

/**
 * The red fill and the printed flags show which enabled and skeleton values reached the custom
 * content.
 */
val testCellStartImageCustom = CellStartImageUiState.Custom(
    enabled = true,
    isSkeleton = false,
    content = { enabled, isSkeleton ->
        Box(
            modifier = Modifier.background(Color.Red),
            contentAlignment = Alignment.Center
        ) {
            BasicText(
                text = "enabled=$enabled skeleton=$isSkeleton"
            )
        }
    }
)
