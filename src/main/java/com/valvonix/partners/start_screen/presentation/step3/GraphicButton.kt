/*
 * Holds one selectable button's label, amount, selection flag and click callback.
 */
package com.valvonix.partners.start_screen.presentation.step3

data class GraphicButton(
    val text: String,
    val amount: String,
    val isSelected: Boolean = false,
    val onClick: (GraphicButton, Boolean) -> Unit,
)
