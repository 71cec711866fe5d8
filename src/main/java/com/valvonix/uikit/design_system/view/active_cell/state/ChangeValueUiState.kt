package com.valvonix.uikit.design_system.view.active_cell.state

/**
 * isPositive has no default, so every caller must state the direction explicitly.
 */
data class ChangeValueUiState(
    val changeUi: String,
    val isPositive: Boolean,
    val isShowIconChange: Boolean = false,
)
