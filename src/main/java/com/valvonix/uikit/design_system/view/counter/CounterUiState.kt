/*
 * Holds the display settings for a counter view, with an optional count value.
 */
package com.valvonix.uikit.design_system.view.counter

import androidx.compose.ui.Modifier

data class CounterUiState(
    val modifier: Modifier = Modifier,
    val isVisible: Boolean = true,
    val isSkeleton: Boolean = false,
    val enabled: Boolean = true,
    val counter: Int? = null
)
