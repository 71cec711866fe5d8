/*
 * Holds the callback the screen receives for a correctly entered PIN.
 */
package com.valvonix.partners.pin.presentation.verify

data class PinVerifyScreenOuterUiState(
    val onPinCorrectEntered: () -> Unit,
)
