/*
 * Renders a bottom sheet by checking which kind of BottomSheetUiState it gets and placing the
 * matching content inside BottomSheetContainer. The Custom kind alone builds its own container
 * state from its scroll and close-icon settings and runs the content lambda it carries.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet

import androidx.compose.runtime.Composable
import com.valvonix.uikit.design_system.view.bottom_sheet.view.BottomSheetContainer
import com.valvonix.uikit.design_system.view.bottom_sheet.view.BottomSheetContainerUiState
import com.valvonix.uikit.design_system.view.bottom_sheet.view.CommonBottomSheet
import com.valvonix.uikit.design_system.view.bottom_sheet.view.IconTitleMessageButton
import com.valvonix.uikit.design_system.view.bottom_sheet.view.TitleSubtitleMessageTwoButton

@Composable
fun BottomSheet(uiState: BottomSheetUiState) {
    when(uiState) {
        is BottomSheetUiState.Common -> {
            BottomSheetContainer {
                CommonBottomSheet(uiState)
            }
        }
        is BottomSheetUiState.Custom -> {
            // Only this branch passes scrollState, useParentScroll and the close callback; the
            // other branches leave BottomSheetContainer on its default state argument.
            val bottomSheetUiState = BottomSheetContainerUiState(
                scrollState = uiState.scrollState,
                useParentScroll = uiState.useParentScroll,
                onClickIconClose = uiState.onClickIconClose)
            BottomSheetContainer(bottomSheetUiState) {
                uiState.content.invoke()
            }
        }
        is BottomSheetUiState.TitleSubtitleMessageTwoButton -> {
            BottomSheetContainer {
                TitleSubtitleMessageTwoButton(uiState)
            }
        }
        is BottomSheetUiState.IconTitleMessageButton -> {
            BottomSheetContainer {
                IconTitleMessageButton(uiState)
            }
        }
    }
}
