/*
 * Holds everything RowActionView needs for one cell: label, icon, skeleton and enabled flags, test
 * tag, click handler and an optional layout callback.
 */
package com.valvonix.uikit.design_system.view.account_card.view

import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.LayoutCoordinates

data class RowActionViewUiState(
    val title: String,
    @param:DrawableRes val iconResId: Int,
    val isSkeleton: Boolean,
    val isEnabled: Boolean,
    val testTag: String,
    val onClick: () -> Unit,
    val onLayoutCoordinatesCardDeposit: ((LayoutCoordinates) -> Unit)? = null,
)
