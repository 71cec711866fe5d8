/*
 * Carries the single tap handler that the Google Play sheet gives its update button.
 */
package com.valvonix.partners.update_app.presentation.view.google_play

data class ForceUpdateGpUiState(
    val onClick: () -> Unit
)
