/*
 * Immutable screen state that pairs session data with action callbacks; the defaults describe a
 * loading screen with no sessions and callbacks that do nothing.
 */
package com.valvonix.partners.active_session.presentation.sessions

import com.valvonix.partners.active_session.domain.model.ActiveSessionUiState

data class ActiveSessionScreenUiState(
    val isLoading: Boolean = true,
    val currentSession: ActiveSessionUiState? = null,
    val otherSessions: List<ActiveSessionUiState> = emptyList(),
    val onBack: () -> Unit = {},
    val on2Fa: () -> Unit = {},
    val onBottomSheetQuestion: () -> Unit = {},
)
