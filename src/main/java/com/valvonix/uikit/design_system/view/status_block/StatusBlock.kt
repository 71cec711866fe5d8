/*
 * Renders a status block by handing each variant of the sealed UI state to its own composable.
 */
package com.valvonix.uikit.design_system.view.status_block

import androidx.compose.runtime.Composable

@Composable
fun StatusBlock(uiState: StatusBlockUiState) {
    // Exhaustive over the sealed class, so a new variant will not compile until it gets a branch.
    when (uiState) {
        is StatusBlockUiState.Skeleton -> SkeletonStatusBlock(uiState = uiState)
        is StatusBlockUiState.State -> StateStatusBlock(uiState = uiState)
        is StatusBlockUiState.Load -> LoadStatusBlock(uiState = uiState)
    }
}
