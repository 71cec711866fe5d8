/*
 * Bundles index entries, a LazyListScope builder that emits the list items, and padding that
 * defaults to zero on every side.
 */
package com.valvonix.uikit.design_system.view.index_bar.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

data class LazyColumnWithIndexBarUiState(
    val itemsForIndex: List<String>,
    val content: LazyListScope.() -> Unit,
    val paddingValues: PaddingValues = PaddingValues(0.dp)
)
