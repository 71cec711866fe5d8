/*
 * Previews ProfileScreen inside a Material 3 Surface, fed with the shared sample profile state.
 */
package com.valvonix.partners.profile.presentation.main

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun invokeSurfacePreview() {
    Surface { ProfileScreen(testProfileScreenUiState) }
}
