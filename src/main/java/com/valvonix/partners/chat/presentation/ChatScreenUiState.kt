/*
 * Immutable state for a chat screen's personal manager contact block: optional contact values,
 * divider and visibility flags, and click callbacks.
 */
package com.valvonix.partners.chat.presentation

/**
 * Only onBack and onLogout lack defaults, so each instance must supply them; the other callbacks
 * default to doing nothing.
 */
data class ChatScreenUiState(
    val personalManagerName: String? = null,
    val isDividerName: Boolean = false,
    val personalManagerEmail: String? = null,
    val isDividerEmail: Boolean = false,
    val personalManagerPhone: String? = null,
    val isDividerPhone: Boolean = false,
    val personalManagerTelegram: String? = null,
    val isShowPersonalManager: Boolean = false,
    val onClickEmail: () -> Unit = {},
    val onClickPhone: () -> Unit = {},
    val onClickTelegram: () -> Unit = {},
    val onBack: () -> Unit,
    val onLogout: () -> Unit
)
