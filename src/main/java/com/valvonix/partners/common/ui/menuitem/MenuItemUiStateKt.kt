/*
 * Provides a fixed skeleton row state; its caption is non-blank, so MenuItem still passes it to
 * the cell.
 */
package com.valvonix.partners.common.ui.menuitem

import com.valvonix.partners.R

val skeletonMenuItemUiState = MenuItemUiState(
    isSkeleton = true,
    label = "XXXXXXXXXXXXXXXXXXXXX",
    caption = "XXXXXXXXXXXXXXXXX",
    iconResId = R.drawable.ic_ds_gift,
    isEnabled = true,
    isNeedDownDivider = true,
    testTag = "TestTag",
    onClick = {}
)
