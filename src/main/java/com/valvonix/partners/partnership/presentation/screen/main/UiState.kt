/*
 * Screen state holding a text builder, a back action and two counts that stay null until the first
 * successful partner update.
 */
package com.valvonix.partners.partnership.presentation.screen.main

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

data class UiState(
    val detailText: (color: Color, countApproved: Int?, days: Int?) -> AnnotatedString,
    val onBack: () -> Unit,

    val countApproved: Int? = null,
    val days: Int? = null,
)
