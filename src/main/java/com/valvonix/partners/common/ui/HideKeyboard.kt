/*
 * Builds a back action that closes the soft keyboard first and navigates back only when no
 * keyboard is showing.
 */
package com.valvonix.partners.common.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

@Composable
fun rememberBackNavigation(
    onBack: () -> Unit
): () -> Unit {
    val keyboardController = LocalSoftwareKeyboardController.current

    val focusManager = LocalFocusManager.current
    // The keyboard counts as visible when the IME inset's bottom height is above 0 px.
    val systemIsKeyboardVisible = WindowInsets.ime.getBottom(
        density = LocalDensity.current
    ) > 0
    // The lambda is keyed on visibility and onBack, so it is rebuilt whenever either changes and
    // never acts on a stale flag.
    return remember(
        systemIsKeyboardVisible,
        onBack
    ) {
        {
            if (systemIsKeyboardVisible) {
                keyboardController?.hide()
                focusManager.clearFocus()
            } else {
                onBack()
            }
        }
    }
}
