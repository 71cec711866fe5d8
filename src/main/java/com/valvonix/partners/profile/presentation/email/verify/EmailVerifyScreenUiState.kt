package com.valvonix.partners.profile.presentation.email.verify

/**
 * emailUiState is nullable, and no rule here ties its absence to isSkeleton.
 */
data class EmailVerifyScreenUiState(
    val isSkeleton: Boolean,
    val emailUiState: EmailUiState?,
    val onBack: () -> Unit
)
