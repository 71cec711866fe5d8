/*
 * Pairs a session identifier with its display-ready attributes for the UI.
 */
package com.valvonix.partners.active_session.domain.model

data class ActiveSessionUiState(
    val id: String,
    val attributes: SessionAttributesUI,
)
