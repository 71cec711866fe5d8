/*
 * Shared fixture: a CellTextUiState with only label set, so every other field keeps its default.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

internal val testCellTextLabel = CellTextUiState(
    label = "Label",
)
