/*
 * Immutable screen state: the card and support lists default to empty, while the logout callback
 * has no default and must always be supplied.
 */
package com.valvonix.partners.cooperation_models.presentation

import com.valvonix.partners.cooperation_models.presentation.ui.CooperationModelUiState
import com.valvonix.partners.cooperation_models.presentation.ui.SupportUiState

data class CooperationModelsUiState(
    val models: List<CooperationModelUiState> = listOf(),
    val supports: List<SupportUiState> = listOf(),
    val onClickLogOut: () -> Unit,
)
