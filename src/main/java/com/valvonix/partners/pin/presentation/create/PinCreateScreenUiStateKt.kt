/*
 * A fixed sample PIN creation state: every status flag is off except enabled, the step is CREATE,
 * the code is empty, and the PIN block holds four EMPTY values and no-op callbacks.
 */
package com.valvonix.partners.pin.presentation.create

import com.valvonix.partners.pin.presentation.PinBlockUiState
import com.valvonix.partners.pin.presentation.PinValueUiState

val testPinCreateScreenUiState = PinCreateScreenUiState(
    isLoading = false,
    isRefresh = false,
    isSkeleton = false,
    isError = false,
    enabled = true,
    pinCreateStep = PinCreateStep.CREATE,
    pinCode = "",
    pinBlockUiState = PinBlockUiState(
        false,
        false,
        "",
        PinValueUiState.EMPTY,
        PinValueUiState.EMPTY,
        PinValueUiState.EMPTY,
        PinValueUiState.EMPTY,
        { _ -> },
        {},
        {},
        {},
    ),
    onBack = {},
)
