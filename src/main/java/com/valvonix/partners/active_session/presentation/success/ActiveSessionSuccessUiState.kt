/*
 * Immutable screen state; the defaults give a null two-factor flag and no-op callbacks.
 */
package com.valvonix.partners.active_session.presentation.success

data class ActiveSessionSuccessUiState(
    val isTwoFactor: Boolean? = null,
    val onBack: () -> Unit = {},
    val onHome: () -> Unit = {},
    val onNavigate2fa: () -> Unit = {}
)
