/*
 * Groups the tabs, paddings, starting page, selection callback and enabled flag of a segmented
 * control.
 */
package com.valvonix.uikit.design_system.view.segmented_control.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Defaults: zero padding, first page, no-op callback, enabled.
 */
data class SegmentedControlUiState(
    val tabs: List<TabUiState>,
    val paddingForTabs: PaddingValues = PaddingValues(0.dp),
    val paddingForPager: PaddingValues = PaddingValues(0.dp),
    val initialPage: Int = 0,
    val onTabSelected: (Int) -> Unit = {},
    val enabled: Boolean = true
)
