package com.valvonix.partners.update_app.presentation.view.other_store

/**
 * Holds the handler that the force-update sheet calls from its button.
 */
data class ForceUpdateOtherStoreUiState(
    val onClick: () -> Unit
)
