/*
 * Models the image at the start of a cell as three sealed cases, each passing its enabled flag to
 * the base class.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.valvonix.uikit.design_system.view.avatar.AvatarUiState

sealed class CellStartImageUiState(open val enabled: Boolean) {

    data class Icon(
        override val enabled: Boolean,
        val isSkeleton: Boolean = false,
        @DrawableRes val iconResId: Int,
        val iconTint: Color? = null,
        val isNeedBackground: Boolean = false,
        val contentDescription: String = ""
    ) : CellStartImageUiState(enabled)

    /**
     * Avatar has no enabled parameter of its own. It forwards avatarUiState.enabled, so disabling
     * it means changing the avatar state.
     */
    data class Avatar(
        val avatarUiState: AvatarUiState
    ) : CellStartImageUiState(avatarUiState.enabled)

    /**
     * The lambda takes two unnamed Booleans, so callers must agree on their order.
     */
    data class Custom(
        override val enabled: Boolean,
        val isSkeleton: Boolean = false,
        val content: @Composable (Boolean, Boolean) -> Unit
    ) : CellStartImageUiState(enabled)

}
