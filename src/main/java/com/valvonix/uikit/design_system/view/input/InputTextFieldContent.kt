/*
 * Draws the decoration around a text field's innerTextField: a border whose colour follows error
 * and focus, and a placeholder label under the field in the same Box.
 */
package com.valvonix.uikit.design_system.view.input

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.input.state.InputUiState

/**
 * Decoration of the text field: the placeholder while the text is empty, then the field itself,
 * framed when showBorder is set (the focused and error frames as in Input).
 */
@Composable
internal fun InputTextFieldContent(
    state: InputUiState,
    innerTextField: @Composable () -> Unit,
    showBorder: Boolean,
    inputInteractionSource: MutableInteractionSource,
    layoutDirection: LayoutDirection,
) {
    // Focus is read from the same interaction source the field reports to, so the border follows
    // real focus.
    val focused by inputInteractionSource.collectIsFocusedAsState()
    // Error comes first: a field that is both in error and focused gets accentNegative.
    val borderColor = when {
        state.isError -> AppThemeParam.colors.accentNegative
        focused -> AppThemeParam.colors.strokeSecondary
        else -> AppThemeParam.colors.strokePrimary
    }
    // The given layout direction overrides the surrounding one for both the placeholder and the
    // field.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        Box(if (showBorder) Modifier.border(0.5.dp, borderColor, RoundedCornerShape(12.dp)) else Modifier) {
            // Drawn before innerTextField, the placeholder sits beneath the field; an empty
            // placeholder draws nothing.
            if (state.text.isEmpty() && state.placeholder.isNotEmpty()) {
                Label(text = state.placeholder, style = AppThemeParam.typography.subhead)
            }
            innerTextField()
        }
    }
}
