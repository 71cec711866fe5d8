/*
 * Holds a cell's text; only label is required, labelMaxLines defaults to unbounded, and title and
 * caption default to null.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

data class CellTextUiState(
    val enabled: Boolean = true,
    val isSkeleton: Boolean = false,
    val label: String,
    val labelMaxLines: Int = Int.MAX_VALUE,
    val labelBadge: String = "",
    val title: String? = null,
    val caption: String? = null,
)
