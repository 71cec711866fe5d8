package com.valvonix.partners.start_screen.presentation.view

import androidx.compose.ui.text.TextStyle

/**
 * Input for HighlightText. Matching is case-sensitive unless ignoreCase is set, and only the first
 * occurrence is colored.
 */
data class HighlightTextUiState(
    val text: String,
    val style: TextStyle,
    val substring: String, // the word/phrase to highlight
    val ignoreCase: Boolean = false,
)
