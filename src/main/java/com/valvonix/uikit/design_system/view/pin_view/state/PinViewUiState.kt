/*
 * Gathers a PIN field's entries, flags, optional colour and autofill type, and its two callbacks
 * into one value.
 */
package com.valvonix.uikit.design_system.view.pin_view.state

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.Color

/**
 * backgroundColor and semanticContentType default to null, so callers may omit them.
 */
data class PinViewUiState(
    val pinCodeMap: Map<Int, String>,
    val enabled: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val backgroundColor: Color? = null,
    val semanticContentType: ContentType? = null,
    val onPinEnter: (String) -> Unit,
    val onChangePin: (Map<Int, String>) -> Unit
)
