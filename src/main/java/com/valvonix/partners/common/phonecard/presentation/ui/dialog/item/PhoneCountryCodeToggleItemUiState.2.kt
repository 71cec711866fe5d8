package com.valvonix.partners.common.phonecard.presentation.ui.dialog.item

/**
 * Fixed sample state, already loaded and selected, with an empty flag URL.
 */
internal val testPhoneCountryCodeToggleItemUiState = PhoneCountryCodeToggleItemUiState(
    countryCodeISO = "RU",
    isEnabled = true,
    isLoading = false,
    flagIconUrl = "",
    countryName = "Russia (Россия)",
    dialCode = "+7",
    isSelected = true,
    onClick = {},
)
