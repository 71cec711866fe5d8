/*
 * Builds one fixed sample card state so the card can be drawn without live data.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.view

/**
 * It uses country "RU" with dial code "7" shown as "+7". The placeholder repeats the mask text.
 * Every callback is an empty lambda, so taps and edits change nothing.
 */
val testPhoneDropDownCardInnerUiState = PhoneDropDownCardInnerUiState(
    outerUiState = PhoneDropDownCardOuterUiState(
        true,
        false,
        false,
        onPhoneChanged = { _, _ -> },
        onCountryCodeChanged = { },
    ),
    enabled = true,
    isSkeleton = false,

    countryCodeISO = "RU",
    dialCodeFormatted = "+7",
    dialCode = "7",
    countryFlagIconUrl = "",
    phoneFormatted = "911 123 45 67",

    placeholder = "000 000 00 00",
    phoneMask = "000 000 00 00",
    phoneMaskNumber = '0',

    onChangeOuterUiState = { },
    onClickPhoneCountryCode = { },
    onPhoneChanged = { },
)
