package com.valvonix.partners.profile.presentation.document.bs.change_verify_doc

/**
 * Fixed sample state for the preview below; all four callbacks do nothing.
 */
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
