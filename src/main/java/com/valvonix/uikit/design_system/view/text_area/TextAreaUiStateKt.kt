/*
 * Sample text-area states with empty text and no-op callbacks, one with maxLength 50 and one
 * without.
 */
package com.valvonix.uikit.design_system.view.text_area

val testTextAreaWithMax = TextAreaUiState(
    text = "",
    placeholder = "Label",
    onTextChanged = {},
    maxLength = 50
)

val testTextArea = TextAreaUiState(
    text = "",
    placeholder = "Label",
    onTextChanged = {},
)
