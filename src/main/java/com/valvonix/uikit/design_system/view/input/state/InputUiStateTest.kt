package com.valvonix.uikit.design_system.view.input.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Shared sample states: each starts empty, with 16 dp horizontal padding and the same label and
 * helper text.
 */
val testInputUiStateText = InputUiState.InputText(
    value = "",
    onValueChange = {},
    textFieldPadding = PaddingValues(horizontal = 16.dp),
    helperText = "Supporting text text",
    labelText = "Label",
)

val testInputUiStatePassword = InputUiState.InputPassword(
    value = "",
    onValueChange = {},
    textFieldPadding = PaddingValues(horizontal = 16.dp),
    helperText = "Supporting text text",
    labelText = "Label",
)

/**
 * Close and Info variants also take onClick, which is a no-op here.
 */
val testInputUiStateClose = InputUiState.InputTextClose(
    value = "",
    onValueChange = {},
    onClick = {},
    textFieldPadding = PaddingValues(horizontal = 16.dp),
    helperText = "Supporting text text",
    labelText = "Label",
)

val testInputUiStateInfo = InputUiState.InputTextInfo(
    value = "",
    onValueChange = {},
    onClick = {},
    textFieldPadding = PaddingValues(horizontal = 16.dp),
    helperText = "Supporting text text",
    labelText = "Label",
)
