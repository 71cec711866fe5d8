/*
 * Immutable data pairing an icon id and text id with a click callback.
 */
package com.valvonix.partners.cooperation_models.presentation.ui

data class SupportUiState(
    val iconId : Int,
    val textId : Int,
    val onClick : () -> Unit
)
