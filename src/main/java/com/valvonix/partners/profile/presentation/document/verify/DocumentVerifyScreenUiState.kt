/*
 * Bundles the display flags, an optional status block and the back and resend callbacks that
 * describe the document verify screen's state.
 */
package com.valvonix.partners.profile.presentation.document.verify

import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState

data class DocumentVerifyScreenUiState(
    val isEmpty: Boolean,
    val isLoading: Boolean,
    val isSkeleton: Boolean,
    val isError: Boolean,
    val statusBlock: StatusBlockUiState.State?,
    val onBack: () -> Unit,
    val onClickResend: () -> Unit
)
