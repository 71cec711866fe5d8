/*
 * Holds the back callback that a cancel-code screen's state carries.
 */
package com.valvonix.partners.partnership.presentation.screen.cancel_code

data class UiState(
    val onBack: () -> Unit
)
