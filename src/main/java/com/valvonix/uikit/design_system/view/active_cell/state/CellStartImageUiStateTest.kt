/*
 * Sample start-image states for each CellStartImageUiState case, plus a composable with the same
 * signature as Custom's content. The two Icon values differ only in isNeedBackground. The Avatar
 * value gets its enabled flag from the shared avatar fixture. fnStartImageUiState draws a 44.dp
 * square with rounded corners and centred caption text. Its surface alpha drops from 0.05f to
 * 0.025f when disabled, and placeholder covers it when the skeleton flag is true.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.view.avatar.testAvatarWithIconDefaultLarge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam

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

val testCellStartImageAvatar = CellStartImageUiState.Avatar(
    avatarUiState = testAvatarWithIconDefaultLarge
)

/**
 * The content lambda never reads this value's own enabled or isSkeleton fields. It draws whatever
 * flags the caller passes in.
 */
val testCellStartImageCustom = CellStartImageUiState.Custom(
    enabled = true,
    isSkeleton = false,
    content = { enabled, isSkeleton ->
        Box(
            modifier = Modifier.background(Color.Red),
            contentAlignment = Alignment.Center
        ) {
            // The text shows the flags as received. For example, calling with (true, false) shows
            // enabled=true skeleton=false.
            BasicText(
                text = "enabled=$enabled skeleton=$isSkeleton"
            )
        }
    }
)

// Placeholder start image, drawn from the enabled and skeleton flags
val fnStartImageUiState: @Composable (Boolean, Boolean) -> Unit = { enabled, isSkeleton ->
    Surface(
        modifier = Modifier
            .placeholder(isSkeleton, shape = RoundedCornerShape(4.dp))
            .size(44.dp),
        shape = RoundedCornerShape(4.dp),
        color = Color(0xFF9747FF).copy(if (enabled) 0.05f else 0.025f)
    ) {
        // The Box fills the 44.dp surface. Its TopStart alignment does not apply to the Text,
        // which overrides it with align(Center).
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The text colour is dimmed through transformForEnabled, separately from the surface
            // alpha, so a disabled state changes both.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "Replace \nme",
                color = Color(0xFF9747FF).transformForEnabled(enabled),
                textAlign = TextAlign.Center,
                style = AppThemeParam.typography.caption2
            )
        }
    }
}
