/*
 * Provides one enabled, non-skeleton instance of each edit variant, Minus and Plus.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

internal val testCellEditUiStateMinus = CellEditUiState.Minus(
    enabled = true,
    isSkeleton = false,
)
internal val testCellEditUiStatePlus = CellEditUiState.Plus(
    enabled = true,
    isSkeleton = false,
)
