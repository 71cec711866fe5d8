package com.valvonix.uikit.design_system.view.button

import androidx.compose.ui.Modifier

/**
 * title and icon default to null, and modifier defaults to the empty Modifier.
 */
data class ButtonStateUI(
    val title: String? = null,
    val icon: Int? = null,
    val modifier: Modifier = Modifier,
    val buttonSize: ButtonSize,
    val buttonStyle: ButtonStyle,
    val buttonState: ButtonState,
    val onClick: () -> Unit,
)
