/*
 * Immutable state for a chips view: chip items, size, background color and a string-receiving
 * click callback.
 */
package com.valvonix.uikit.design_system.view.chips

import androidx.compose.ui.graphics.Color

data class ChipsViewUiState(
    val chips: List<ChipsItemUiState> = emptyList(),
    val size: ChipsSizeState = ChipsSizeState.L,
    val backgroundColor: Color = Color.Transparent,
    val onClickById: (String) -> Unit = { }
)
