/*
 * Builds a fixed TitleSubtitleMessageTwoButton state with a plain title and subtitle, a 50-word
 * lorem ipsum message and two no-op actions, then renders it with TitleSubtitleMessageTwoButton.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState
import com.valvonix.uikit.design_system.view.bottom_sheet.ButtonAction

@Composable
fun TitleSubtitleMessageTwoButtonSample() {
    val state = BottomSheetUiState.TitleSubtitleMessageTwoButton(
        title = "Title",
        subtitle = "Subtitle",
        message = LoremIpsum(50).values.first(),
        action1 = ButtonAction(
            title = "Action1",
            onClick = remember { {} }
        ),
        action2 = ButtonAction(
            title = "Action2",
            onClick = remember { {} }
        )
    )

    TitleSubtitleMessageTwoButton(uiState = state)
}
