/*
 * Holds a price as a display string, its colour (BLACK by default) and a clock-icon flag that is
 * off by default.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

data class PriceValueUiState(
    val valueUi: String,
    val valueColor: PriceValueColor = PriceValueColor.BLACK,
    val isShowValueClockIcon: Boolean = false,
)
