package com.valvonix.uikit.design_system.view.button

import androidx.compose.ui.Modifier

/**
 * text and icon default to null, and modifier defaults to the empty Modifier.
 */
data class ButtonStateUI(
    val text: String? = null,
    val icon: Int? = null,
    val modifier: Modifier = Modifier,
    val size: ButtonSize,
    val style: ButtonStyle,
    val state: ButtonState,
    val onClick: () -> Unit,
)
