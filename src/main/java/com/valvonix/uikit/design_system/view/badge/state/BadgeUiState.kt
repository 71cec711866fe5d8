/*
 * Bundles a badge's display state; only text and color are required, and the defaults give an
 * enabled, non-skeleton small badge with no padding or click handler.
 */
package com.valvonix.uikit.design_system.view.badge.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

public data class BadgeUiState(
    val text: String,
    val badgeColor: BadgeColor,
    val enabled: Boolean = true,
    val isSkeleton: Boolean = false,
    val paddingValues: PaddingValues = PaddingValues(0.dp),
    val testTag: String = "Badge",
    val badgeSize: BadgeSize = BadgeSize.S,
    val onClick: (() -> Unit)? = null,
)
