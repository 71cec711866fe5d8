/*
 * Closed set of bottom sheet variants, each carrying the fields and test tag for one layout, so a
 * when over the type can be exhaustive.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.valvonix.uikit.design_system.view.status_block.StateIconType

sealed class BottomSheetUiState {
    /**
     * Only content is required; the close callback and scroll state default to null, and
     * useParentScroll defaults to false.
     */
    data class Custom(
        val onClickIconClose: (() -> Unit)? = null,
        val scrollState: ScrollState? = null,
        val useParentScroll: Boolean = false,
        val content: @Composable () -> Unit
    ) : BottomSheetUiState()

    /**
     * Common is the only variant whose title, message and button fields must all be supplied.
     */
    data class Common(
        val title: String,
        val message: String,
        val btnTitle: String,
        val btnAction: () -> Unit,
        val testTag: String = "BottomSheetCommon"
    ) : BottomSheetUiState()

    data class IconTitleMessageButton(
        val iconType: StateIconType? = null,
        val title: String? = null,
        val message: String? = null,
        val action: ButtonAction? = null,
        val testTag: String = "IconTitleMessageButton"
    ) : BottomSheetUiState()

    /**
     * Both ButtonActions are optional, and every field except testTag defaults to null.
     */
    data class TitleSubtitleMessageTwoButton(
        val title: String? = null,
        val subtitle: String? = null,
        val message: String? = null,
        val action1: ButtonAction? = null,
        val action2: ButtonAction? = null,
        val testTag: String = "TitleSubtitleMessageTwoButton"
    ) : BottomSheetUiState()

}
