@file:JvmName("PinVerifyScreenUiStateKt")

package com.valvonix.partners.pin.presentation.verify

import com.valvonix.partners.pin.presentation.PinBlockUiState
import com.valvonix.partners.pin.presentation.PinValueUiState

// Sample state with no-op callbacks
val testPinVerifyScreenUiState = PinVerifyScreenUiState(
    outerUiState = PinVerifyScreenOuterUiState({}),
    alertUiState = null,
    inputCodeAttempts = 0,
    onBack = {},
    onChangeOuterUiState = {},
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
        {}
    ),
    isDarkTheme = false
)
