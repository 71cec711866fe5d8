/*
 * Describes one tab: its title, test tag and composable content.
 */
package com.valvonix.uikit.design_system.view.segmented_control.state

import androidx.compose.runtime.Composable

data class TabUiState(
    val title: String,
    val testTag: String,
    val content: @Composable () -> Unit,
)
