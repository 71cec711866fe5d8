/*
 * Defines sample states for four InputUiState variants. All share empty text, a no-op
 * onValueChange, 16 dp horizontal padding and the same label and description, so they differ only
 * in variant and extra callback.
 */
package com.valvonix.uikit.design_system.view.input.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

val testInputUiStateText = InputUiState.InputText(
    text = "",
    onValueChange = {},
    paddingValues = PaddingValues(horizontal = 16.dp),
    description = "Supporting text text",
    label = "Label",
)

/**
 * Same fields as testInputUiStateText, built as the password variant.
 */
val testInputUiStatePassword = InputUiState.InputPassword(
    text = "",
    onValueChange = {},
    paddingValues = PaddingValues(horizontal = 16.dp),
    description = "Supporting text text",
    label = "Label",
)

/**
 * Close and Info variants also take onClickClose and onClickInfo, which are no-ops here.
 */
val testInputUiStateClose = InputUiState.InputTextClose(
    text = "",
    onValueChange = {},
    onClickClose = {},
    paddingValues = PaddingValues(horizontal = 16.dp),
    description = "Supporting text text",
    label = "Label",
)

/**
 * Mirrors testInputUiStateClose, with onClickInfo in place of onClickClose.
 */
val testInputUiStateInfo = InputUiState.InputTextInfo(
    text = "",
    onValueChange = {},
    onClickInfo = {},
    paddingValues = PaddingValues(horizontal = 16.dp),
    description = "Supporting text text",
    label = "Label",
)
