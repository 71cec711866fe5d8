package com.valvonix.uikit.design_system.view.status_block

import androidx.compose.runtime.Composable

@Composable
fun StatusBlock(uiState: StatusBlockUiState) {
    // Dispatches on the sealed subtype, so each new StatusBlockUiState subclass needs its own
    // branch here.
    when (uiState) {
        is StatusBlockUiState.Skeleton -> SkeletonStatusBlock(state = uiState)
        is StatusBlockUiState.State -> StateStatusBlock(state = uiState)
        is StatusBlockUiState.Load -> LoadStatusBlock(state = uiState)
    }
}
