/*
 * Holds everything a suggestion dropdown needs: visibility, the typed text, the suggestions and
 * their click callback, placement, height limit, gap and the anchor composable it attaches to.
 */
package com.valvonix.partners.auth.ui.registration.email_suggestion

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DropdownHintsUiState(
    val expanded: Boolean,
    val currentText: String,
    val horizontalPaddingValue: PaddingValues,
    val position: DropdownPosition,
    val items: List<String>,
    val onItemClick: (String) -> Unit,
    val modifier: Modifier = Modifier,
    val maxHeight: Dp,
    val gap: Dp = 0.dp,
    val anchor: @Composable () -> Unit,
) {
    /**
     * Chooses the branch DropdownHintsPositionProvider uses to compute the popup's y offset.
     */
    enum class DropdownPosition { ON_TOP, ON_BOTTOM }
}
