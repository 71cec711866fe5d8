/*
 * Describes one active cell as an immutable value: enabled and skeleton flags, four nullable
 * section states that default to null, a divider flag, a test tag and an optional click handler.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

import androidx.compose.ui.Modifier

data class ActiveCellUiState(
    val modifier: Modifier = Modifier,
    val enabled: Boolean = true,
    val isSkeleton: Boolean = false,
    val cellEdit: CellEditUiState? = null,
    val startImage: CellStartImageUiState? = null,
    val cellText: CellTextUiState? = null,
    val cellEnd: CellEndUiState? = null,
    val isNeedDownDivider: Boolean = false,
    val testTag: String = "ActiveCell",
    val onClick: (() -> Unit)? = null,
)
