/*
 * Describes how a single bottom-bar tab is drawn and how it reacts to input.
 */
package com.valvonix.partners.common.bottom_nav_bar

import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Holds the tab kind, the enabled and selected flags, a drawable icon, text labels, an informer
 * flag and a click callback. It also holds an optional callback that receives Compose layout
 * coordinates, which is null unless a caller supplies one.
 */
data class BottomNavBarItemUiState(
    val itemType: BottomNavBarItem,
    val enabled: Boolean,
    val isSelected: Boolean,
    @DrawableRes val iconResId: Int,
    val title: String,
    val testTag: String,
    val contentDescription: String,
    val isShowInformer: Boolean,
    val onClick: () -> Unit,
    val onLayoutCoordinates: ((LayoutCoordinates) -> Unit)? = null,
)
