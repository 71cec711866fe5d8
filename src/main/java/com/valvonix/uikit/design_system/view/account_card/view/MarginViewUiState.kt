/*
 * Holds the display-ready margin text and the flags that MarginView reads.
 */
package com.valvonix.uikit.design_system.view.account_card.view

data class MarginViewUiState(
    val marginFormatted: String,
    val isSkeleton: Boolean,
    val isMarginPositive: Boolean,
    val testTag: String
)
