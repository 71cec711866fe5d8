/*
 * Describes one chip for ChipsItemView: its label, its selected, skeleton and clickable flags, a
 * size preset, optional left and right drawable icons and a click callback.
 */
package com.valvonix.uikit.design_system.view.chips

import androidx.annotation.DrawableRes

data class ChipsItemUiState(
    val id: String? = null,
    val text: String,
    val isSelected: Boolean = false,
    val isSkeleton: Boolean = false,
    val isClickable: Boolean = true,
    val chipsSizeState: ChipsSizeState = ChipsSizeState.L,
    val onClick: () -> Unit = {},
    @DrawableRes
    val iconRight: Int? = null,
    @DrawableRes
    val iconLeft: Int? = null,
)
