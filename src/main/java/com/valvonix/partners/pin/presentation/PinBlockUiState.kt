/*
 * Bundles the state passed to PinBlock: error and fingerprint flags, the entered text, one state
 * per digit slot, and tap callbacks.
 */
package com.valvonix.partners.pin.presentation

data class PinBlockUiState(
    val isBtnFingerPrintBtnVisible: Boolean,
    val isPinError: Boolean,
    val currentPinEntered: String,
    val pinValue1UiState: PinValueUiState,
    val pinValue2UiState: PinValueUiState,
    val pinValue3UiState: PinValueUiState,
    val pinValue4UiState: PinValueUiState,
    val onClickPinItem: (value: String) -> Unit,
    val onClickExit: () -> Unit,
    val onClickClear: () -> Unit,
    val onClickFingerPrint: () -> Unit,
)
