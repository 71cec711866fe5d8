/*
 * Describes one verification row: its text, status icon, skeleton, enabled and divider flags, and
 * tap callback.
 */
package com.valvonix.partners.profile.presentation.main

data class VerificationItemUiState(
    val isSkeleton: Boolean,
    val label: String,
    val caption: String,
    val iconType: IconType,
    val enabled: Boolean,
    val isNeedDownDivider: Boolean,
    val onClick: () -> Unit
)
