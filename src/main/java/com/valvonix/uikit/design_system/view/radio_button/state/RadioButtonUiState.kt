/*
 * Groups a radio-button list's options, the selected index, the enabled flag, padding and an Int
 * callback into one immutable value.
 */
package com.valvonix.uikit.design_system.view.radio_button.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data class RadioButtonUiState(
    val paddingValues: PaddingValues = PaddingValues(0.dp),
    val enabled: Boolean = true,
    val radioOptions: List<RadioOption>,
    val selectedIndex: Int = 0,
    val onSelected: (Int) -> Unit,
)
