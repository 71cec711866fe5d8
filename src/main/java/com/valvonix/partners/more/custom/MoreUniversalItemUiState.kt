/*
 * Describes one row of the more screen: its id, texts, icon address, display flags, test tag and
 * click action.
 */
package com.valvonix.partners.more.custom

/**
 * Only caption may be null; every other field must be given.
 */
data class MoreUniversalItemUiState(
    val itemId: String,
    val isSkeleton: Boolean,
    val label: String,
    val caption: String?,
    val iconUrl: String,
    val isSupportedDarkLightIcon: Boolean,
    val enabled: Boolean,
    val isNeedDownDivider: Boolean,
    val isShowNewBadge: Boolean,
    val testTag: String,
    val onClick: () -> Unit,
)
