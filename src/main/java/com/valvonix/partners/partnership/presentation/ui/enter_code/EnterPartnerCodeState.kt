/*
 * Immutable state for the partner code screen, holding the typed code, its error text, loading and
 * button states, and the screen's callbacks.
 */
package com.valvonix.partners.partnership.presentation.ui.enter_code

import com.valvonix.uikit.design_system.view.button.ButtonState

data class EnterPartnerCodeState(
    val enteredCode: String = "",
    val errorEnterCode: String? = null,
    val isLoading: Boolean = false,
    val buttonState: ButtonState,
    val onSendCode: () -> Unit,
    val onValidateEnteredCode: (String) -> Unit
)
