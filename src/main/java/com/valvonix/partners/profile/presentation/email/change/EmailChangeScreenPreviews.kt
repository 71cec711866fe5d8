/*
 * Preview-only composable that renders EmailChangeScreen with the fixed test state inside a
 * Material 3 Surface.
 */
package com.valvonix.partners.profile.presentation.email.change

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun emailChangeSurfaceContent() {
    Surface {
        EmailChangeScreen(
            uiState = testEmailChangeScreenUiState
        )
    }
}
