/*
 * Holds everything one phone drop-down card needs to draw a state: its outer state, enabled and
 * skeleton flags, country and dial-code text, the input mask, and handlers that report edits
 * upward.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.view

data class PhoneDropDownCardInnerUiState(
    val outerUiState: PhoneDropDownCardOuterUiState,
    val enabled: Boolean,
    val isSkeleton: Boolean,

    val countryCodeISO: String,
    val dialCodeFormatted: String,
    val dialCode: String,
    val countryFlagIconUrl: String,
    val phoneFormatted: String,

    val placeholder: String,
    val phoneMask: String,
    val phoneMaskNumber: Char,

    val onChangeOuterUiState: (PhoneDropDownCardOuterUiState) -> Unit,
    val onClickPhoneCountryCode: () -> Unit,
    val onPhoneChanged: (String) -> Unit,
)
