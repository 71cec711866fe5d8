/*
 * Holds what the sheet renders. partnerData stays null until the partnership loads, and the
 * callbacks have no defaults, so the creator must supply them.
 */
package com.valvonix.partners.partnership.presentation.ui.bs

import com.valvonix.partners.partnership.domain.model.PartnerData
import com.valvonix.uikit.design_system.view.button.ButtonState

data class UiState(
    val partnerData: PartnerData? = null,
    val buttonState: ButtonState = ButtonState.DEFAULT,
    val onClickCancelRequest: () -> Unit,
    val onClickClose: () -> Unit
)
