/*
 * Immutable state for a title row: its text, side padding, enabled, skeleton and icon flags, and
 * an optional click handler.
 */
package com.valvonix.uikit.design_system.view.title.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data class TitleUiState(
    val title: String,
    val paddingValues: PaddingValues = PaddingValues(
        start = 16.dp,
        end = 16.dp
    ),
    val enabled: Boolean = true,
    val isSkeleton: Boolean = false,
    val isShowIcon: Boolean = false,
    val onClick: (() -> Unit)? = null
)
