/*
 * Holds the values the two-factor screen renders, plus its back callback.
 */
package com.valvonix.partners.two_fa.presentation.auth2fa

data class TwoFaUiState(
    val is2FaTurnOn: Boolean,
    val buttonText: String,
    val onBack: () -> Unit
)
