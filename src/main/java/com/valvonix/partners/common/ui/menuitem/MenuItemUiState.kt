/*
 * Holds everything one menu row needs to render: text, icon resource, state flags, a test tag and
 * the click callback.
 */
package com.valvonix.partners.common.ui.menuitem

import androidx.annotation.DrawableRes

data class MenuItemUiState(
    val isSkeleton: Boolean,
    val label: String,
    val caption: String?,
    @DrawableRes val iconResId: Int,
    val isEnabled: Boolean,
    val isNeedDownDivider: Boolean,
    val isShowNewBadge: Boolean = false,
    val testTag: String,
    val onClick: () -> Unit
)
