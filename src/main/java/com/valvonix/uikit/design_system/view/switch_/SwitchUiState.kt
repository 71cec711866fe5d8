/*
 * Holds everything Switch reads; checked, enabled and onCheckedChange must be given, and the rest
 * have defaults.
 */
package com.valvonix.uikit.design_system.view.switch_

import androidx.compose.ui.Modifier

data class SwitchUiState(
    val modifier: Modifier = Modifier,
    val checked: Boolean,
    val enabled: Boolean,
    val isSkeleton: Boolean = false,
    val onCheckedChange: ((Boolean) -> Unit),
    val testTag: String = "Switch",
)
