/*
 * Screen state: a skeleton flag, a nullable PhoneUiState and a back callback.
 */
package com.valvonix.partners.profile.presentation.phone.verify

data class PhoneVerifyScreenUiState(
    val isSkeleton: Boolean,
    val phoneUiState: PhoneUiState?,
    val onBack: () -> Unit
)
