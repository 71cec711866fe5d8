/*
 * Wraps the design-system Button as a full-width, extra-large button with a test tag. It forwards
 * the caller's title, style, state and click handler.
 */
package com.valvonix.partners.profile.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.utils.testTagAndId

/**
 * state is nullable and defaults to DEFAULT. An explicit null is also turned into DEFAULT below,
 * so callers may pass null when they have no state.
 */
@Composable
fun VerifyItemButton(
    title: String,
    testTag: String,
    onClick: () -> Unit,
    buttonStyle: ButtonStyle,
    state: ButtonState? = ButtonState.DEFAULT
) {
    // Size XL is fixed here, so every verify button has the same size and only style and state
    // vary.
    Button(
        state = ButtonStateUI(
            text = title,
            style = buttonStyle,
            size = ButtonSize.XL,
            state = state ?: ButtonState.DEFAULT,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAndId(testTag),
            onClick = onClick
        )
    )
}
