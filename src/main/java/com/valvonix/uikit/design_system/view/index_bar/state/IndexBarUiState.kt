/*
 * Holds the index entries, the scrolled list's LazyListState and the bar height together.
 */
package com.valvonix.uikit.design_system.view.index_bar.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp

data class IndexBarUiState(
    val itemsForIndex: List<String>,
    val listState: LazyListState,
    val height: Dp
)
