package com.valvonix.partners.common.phonecard.presentation.ui.dialog.item

/**
 * Equality compares onClick by reference, so a new lambda makes states unequal.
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
