/*
 * Holds the click callbacks that the error screen's view model passes to its UI.
 */
package com.valvonix.partners.common.error_screen

data class ErrorScreenUiState(
    // ClickListeners
    val onClickSupport: (() -> Unit)?,
    val onBack: () -> Unit,
)
