/*
 * Immutable state for a contact view: optional phone numbers, an authorization flag and click
 * handlers.
 */
package com.valvonix.partners.chat.presentation.view

data class ContactusViewUiState(
    val telegramPhone: String?,
    val isAuthorized: Boolean,
    val whatsAppPhone: String?,
    val onClickChat2Desk: () -> Unit,
    val onClickTelegram: () -> Unit,
    val onClickWhatsApp: () -> Unit,
)
