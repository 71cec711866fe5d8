/*
 * Bundles a partner code, its link, a button state and no-argument copy and share callbacks into
 * one immutable value.
 */
package com.valvonix.partners.home.presentation.view.partner_code

import com.valvonix.uikit.design_system.view.button.ButtonState

data class PartnerCodeUiState(
    val partnerCode: String,
    val partnerLink: String,
    val buttonState: ButtonState,
    val onCopyPartnerCode: () -> Unit,
    val onCopyPartnerLink: () -> Unit,
    val onShare: () -> Unit
)
