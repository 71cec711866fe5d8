/*
 * Builds a fixed IconTitleMessageButton state with a success icon, a plain title, a 50-word lorem
 * ipsum message and a no-op action, then renders it with IconTitleMessageButton.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState
import com.valvonix.uikit.design_system.view.bottom_sheet.ButtonAction
import com.valvonix.uikit.design_system.view.status_block.StateIconType

@Composable
fun IconTitleMessageButtonSample() {
    val state = BottomSheetUiState.IconTitleMessageButton(
        iconType = StateIconType.Success,
        title = "Title",
        message = LoremIpsum(50).values.first(),
        action = ButtonAction(
            title = "Action",
            onClick = remember { {} }
        )
    )

    IconTitleMessageButton(uiState = state)
}
