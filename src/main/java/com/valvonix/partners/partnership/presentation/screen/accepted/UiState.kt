/*
 * Holds the back and back-to-home callbacks a screen's controls invoke.
 */
package com.valvonix.partners.partnership.presentation.screen.accepted

data class UiState(
    val onBack: () -> Unit,
    val onBackHome: () -> Unit,
)
