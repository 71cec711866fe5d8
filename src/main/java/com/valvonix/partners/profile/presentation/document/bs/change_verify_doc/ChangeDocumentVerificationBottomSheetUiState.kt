/*
 * Holds the immutable snapshot the bottom sheet renders: two support contact strings, four status
 * flags and the callbacks its cells invoke. A sample instance with empty callbacks serves previews
 * and tests.
 */
package com.valvonix.partners.profile.presentation.document.bs.change_verify_doc

data class ChangeDocumentVerificationBottomSheetUiState(
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val isError: Boolean,
    val supportEmail: String,
    val supportTelegram: String,
    val onBack: () -> Unit,
    val onClickSupportEmail: () -> Unit,
    val onClickSupportEmailCopy: () -> Unit,
    val onClickSupportTelegram: () -> Unit,
)

val testChangeDocumentVerificationBottomSheetUiState = ChangeDocumentVerificationBottomSheetUiState(
    false,
    false,
    false,
    false,
    "support@mail.example",
    "@sample_user",
    {},
    {},
    {},
    {}
)
