/*
 * Security screen state: item rows plus 2FA, back and logout callbacks, all no-ops by default.
 */
package com.valvonix.partners.security.presentation

data class SecurityUiState(
    val items: List<SecurityItemUiState> = emptyList(),
    val onUpdate2Fa: () -> Unit = {},
    val onBack: () -> Unit = {},
    val onLogout: () -> Unit = {},
)
