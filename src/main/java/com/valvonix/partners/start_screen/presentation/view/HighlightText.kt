/*
 * Shows centered white text in which the first match of a given substring is recolored with the
 * theme's active-control color. HighlightText takes the text, the phrase, the case mode and the
 * style from a HighlightTextUiState. It passes them to rememberHighlighted, which builds the
 * AnnotatedString and keeps it until one of its inputs changes.
 */
package com.valvonix.partners.start_screen.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun HighlightText(uiState: HighlightTextUiState) {
    val annotated = rememberHighlighted(
        text = uiState.text,
        substring = uiState.substring,
        color = AppThemeParam.colors.controlsPrimaryActive,
        ignoreCase = uiState.ignoreCase,
    )

    Text(
        text = annotated,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = AppThemeParam.colors.absoluteWhite,
        textAlign = TextAlign.Center,
        style = uiState.style,
    )
}

/**
 * The styled string is rebuilt only when the text, substring, color or ignoreCase changes, and
 * only the first match is colored.
 */
@Composable
private fun rememberHighlighted(
    text: String,
    substring: String,
    color: Color,
    ignoreCase: Boolean,
): AnnotatedString = remember(
    text,
    substring,
    color,
    ignoreCase,
) {
    // An empty substring counts as no match, so the text is shown without any colored span.
    val start = if (substring.isNotEmpty()) {
        text.indexOf(
            string = substring,
            startIndex = 0,
            ignoreCase = ignoreCase,
        )
    } else {
        -1
    }
    // For example, "Become a partner" with substring "partner" gives start 9, so the result is
    // "Become a " plus a colored "partner" plus an empty tail. With ignoreCase, "PARTNER" matches
    // too, and the span keeps the casing from the text.
    if (start >= 0) {
        buildAnnotatedString {
            append(text.substring(startIndex = 0, endIndex = start))
            withStyle(style = SpanStyle(color = color)) {
                append(text.substring(startIndex = start, endIndex = start + substring.length))
            }
            append(text.substring(startIndex = start + substring.length))
        }
    } else {
        // With no match, the whole text gets only Text's white color and the given style.
        AnnotatedString(text = text)
    }
}
