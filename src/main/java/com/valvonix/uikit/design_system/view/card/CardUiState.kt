/*
 * Holds the inputs Card reads, with defaults for everything except the content.
 */
package com.valvonix.uikit.design_system.view.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A null onClick gives a non-clickable card, and a null borderColor uses the theme stroke color.
 */
data class CardUiState(
    val paddingValues: PaddingValues = PaddingValues(0.dp),
    val backgroundColor: Color = Color.Unspecified,
    val onClick: (() -> Unit)? = null,
    val testTag: String = "Card",
    val borderColor: Color? = null,
    val content: @Composable () -> Unit
)
