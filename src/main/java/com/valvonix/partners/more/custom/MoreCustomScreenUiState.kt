/*
 * Holds what the custom more screen draws, including its loading and error flags, title, rows and
 * callbacks.
 */
package com.valvonix.partners.more.custom

data class MoreCustomScreenUiState(
    val isSkeleton: Boolean,
    val isError: Boolean,
    val enabled: Boolean,
    val isRootItem: Boolean,
    val screenTitle: String,
    val items: List<MoreUniversalItemUiState>,
    val onBack: () -> Unit,
    val onClickReload: () -> Unit,
)
