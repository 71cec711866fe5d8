/*
 * Pairs a secondary button's label with its click handler in one value.
 */
package com.valvonix.partners.mfa.presentation

data class SecondaryButtonUiState(
    val text: String,
    val onClick: () -> Unit,
)
