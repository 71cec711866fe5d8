/*
 * Bundles the values a PIN verification screen renders with the callbacks it calls to go back and
 * to replace its outer state.
 */
package com.valvonix.partners.pin.presentation.verify

import com.valvonix.partners.pin.presentation.PinBlockUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState

data class PinVerifyScreenUiState(
    val outerUiState: PinVerifyScreenOuterUiState,
    val alertUiState: AlertUiState?,
    val inputCodeAttempts: Int,
    val onBack: () -> Unit,
    val onChangeOuterUiState: (PinVerifyScreenOuterUiState) -> Unit,
    val pinBlockUiState: PinBlockUiState,
    val isDarkTheme: Boolean
)
