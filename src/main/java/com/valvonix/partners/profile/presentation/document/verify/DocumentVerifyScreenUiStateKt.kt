/*
 * Fixed sample states for the document verify screen: a baseline with no status block, plus
 * rejected and canceled variants with an error status block and a resubmit button. Every callback
 * is a no-op lambda, so these values carry display data only.
 */
package com.valvonix.partners.profile.presentation.document.verify

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.view.status_block.StateIconType
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState

/**
 * All flags are false and statusBlock is null, so this baseline has no status block.
 */
val testDocumentVerifyScreenUiState = DocumentVerifyScreenUiState(
    isEmpty = false,
    isLoading = false,
    isSkeleton = false,
    isError = false,
    statusBlock = null,
    onBack = { },
    onClickResend = { }
)

val testDocumentVerifyScreenUiStateRejected = DocumentVerifyScreenUiState(
    isEmpty = false,
    isLoading = false,
    isSkeleton = false,
    isError = false,
    statusBlock = StatusBlockUiState.State(
        isVisibility = true,
        PaddingValues(16.dp),
        iconType = StateIconType.Error,
        title = "Sorry, your document was rejected",
        subtitle = "The document was rejected. The reason for rejection was sent to your email address.\nPlease review the comment above and resubmit the document",
        btnText = "Submit Again",
        btnOnClick = { }
    ),
    onBack = { },
    onClickResend = { }
)

/**
 * Same as the rejected sample except for the title and no subtitle, so subtitle takes the State
 * constructor's default.
 */
val testDocumentVerifyScreenUiStateCancelled = DocumentVerifyScreenUiState(
    isEmpty = false,
    isLoading = false,
    isSkeleton = false,
    isError = false,
    statusBlock = StatusBlockUiState.State(
        isVisibility = true,
        PaddingValues(16.dp),
        iconType = StateIconType.Error,
        title = "Document review canceled at your request",
        btnText = "Submit Again",
        btnOnClick = { }
    ),
    onBack = { },
    onClickResend = { }
)
