/*
 * Builds one top-level sample state with fixed number strings, authorization on and three handlers
 * that do nothing.
 */
package com.valvonix.partners.chat.presentation.view

val testContactusViewUiState = ContactusViewUiState(
    telegramPhone = "12345678",
    isAuthorized = true,
    whatsAppPhone = "12345678",
    onClickChat2Desk= { },
    onClickTelegram = { },
    onClickWhatsApp = { }
)
