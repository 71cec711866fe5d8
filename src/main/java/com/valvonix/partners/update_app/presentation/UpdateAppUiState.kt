/*
 * Holds the update flag and the two callbacks the update screen renders from.
 */
package com.valvonix.partners.update_app.presentation

data class UpdateAppUiState(
    val isAvailableNewVersionGooglePlay: Boolean,
    val onStartUpdateApp: () -> Unit,
    val onBack: () -> Unit
)
