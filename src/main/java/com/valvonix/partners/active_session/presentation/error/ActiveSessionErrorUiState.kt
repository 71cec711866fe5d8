/*
 * Immutable screen state: an optional Telegram contact plus back and Telegram click callbacks.
 */
package com.valvonix.partners.active_session.presentation.error

data class ActiveSessionErrorUiState(
    val telegramContact: String? = null,
    val onBack: () -> Unit,
    val onClickTelegram: () -> Unit
)
