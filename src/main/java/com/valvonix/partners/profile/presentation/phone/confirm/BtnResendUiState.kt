/*
 * Holds the resend button's label, its design-system state and its click handler.
 */
package com.valvonix.partners.profile.presentation.phone.confirm

import com.valvonix.uikit.design_system.view.button.ButtonState

data class BtnResendUiState(
    val title: String,
    val btnState: ButtonState,
    val onClick: () -> Unit,
)
