/*
 * Immutable state for the PIN creation screen: status flags, the current step, the entered code,
 * the PIN block state and a back callback.
 */
package com.valvonix.partners.pin.presentation.create

import com.valvonix.partners.pin.presentation.PinBlockUiState

data class PinCreateScreenUiState(
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val isError: Boolean,
    val enabled: Boolean,
    val pinCreateStep: PinCreateStep,
    val pinCode: String,
    val pinBlockUiState: PinBlockUiState,
    val onBack: () -> Unit,
)
