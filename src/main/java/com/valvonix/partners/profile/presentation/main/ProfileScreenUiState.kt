/*
 * Holds what ProfileScreen displays, plus the back and pull-to-refresh callbacks it can invoke.
 */
package com.valvonix.partners.profile.presentation.main

data class ProfileScreenUiState(
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val items: List<VerificationItemUiState>,
    val onBack: () -> Unit,
    val onPullToRefresh: () -> Unit,
)
