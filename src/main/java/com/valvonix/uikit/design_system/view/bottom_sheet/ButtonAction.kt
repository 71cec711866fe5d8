/*
 * Pairs a button title with its click callback; the style defaults to TRANSPARENT and the test tag
 * to null.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet

import com.valvonix.uikit.design_system.view.button.ButtonStyle

data class ButtonAction(
    val title: String,
    val onClick: () -> Unit,
    val buttonStyle: ButtonStyle = ButtonStyle.TRANSPARENT,
    val testTag: String? = null
)
