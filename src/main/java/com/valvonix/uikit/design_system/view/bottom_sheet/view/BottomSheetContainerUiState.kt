/*
 * Configures BottomSheetContainer's scroll state, scrolling mode and optional close callback.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view

import androidx.compose.foundation.ScrollState

data class BottomSheetContainerUiState(
    val scrollState: ScrollState? = null,
    val useParentScroll: Boolean = false,
    val onClickIconClose: (() -> Unit)? = null,
)
