/*
 * Carries what the share sheet renders; the partner code and language code default to empty, and
 * the other fields must be given.
 */
package com.valvonix.partners.home.presentation.view.partner_code.share_bottom_sheet

data class ShareBottomSheetUiState(
    val partnerCode: String = "",
    val isoCode: String = "",
    val resId: Int,
    val buttonActions: List<ShareItemActionUiState>,
    val onChangeLanguage: () -> Unit,
)
