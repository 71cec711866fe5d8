/*
 * Holds everything a text area needs to render in one immutable value: the current text, the
 * change callback, visual flags, an optional length limit and keyboard configuration.
 */
package com.valvonix.uikit.design_system.view.text_area

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp

/**
 * Only text and onTextChanged have no defaults, so both must be supplied.
 */
data class TextAreaUiState(
    val text: String,
    val placeholder: String = "",
    val onTextChanged: (String) -> Unit,
    val paddingValues: PaddingValues = PaddingValues(16.dp),
    val enabled: Boolean = true,
    val readOnly: Boolean = false,
    val isSkeleton: Boolean = false,
    val maxLength: Int? = null,
    val isError: Boolean = false,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
)
