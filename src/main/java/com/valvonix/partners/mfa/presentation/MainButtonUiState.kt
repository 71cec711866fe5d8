/*
 * Bundles the main button's text, design-system style, state and click handler into one value the
 * screen can render.
 */
package com.valvonix.partners.mfa.presentation

import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStyle

data class MainButtonUiState(
    val text: String,
    val buttonStyle: ButtonStyle,
    val buttonState: ButtonState,
    val onClick: () -> Unit,
)
