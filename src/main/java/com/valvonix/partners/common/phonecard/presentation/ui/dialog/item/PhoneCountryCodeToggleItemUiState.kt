/*
 * Holds everything one country row needs to draw and react to a tap, and a sample instance used by
 * the previews.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog.item

/**
 * onClick is a lambda, so two states are equal only when they hold the same function instance.
 */
internal data class PhoneCountryCodeToggleItemUiState(
    val countryCodeISO: String,
    val enabled: Boolean,
    val isSkeleton: Boolean,
    val iconUrl: String,
    val countryNameFormatted: String,
    val dialCodeFormatted: String,
    val isSelected: Boolean,
    val onClick: () -> Unit,
)

internal val testPhoneCountryCodeToggleItemUiState = PhoneCountryCodeToggleItemUiState(
    countryCodeISO = "RU",
    enabled = true,
    isSkeleton = false,
    iconUrl = "",
    countryNameFormatted = "Russia (Россия)",
    dialCodeFormatted = "+7",
    isSelected = true,
    onClick = {},
)
