package com.valvonix.partners.profile.presentation.phone.new_

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
private fun phoneNewScreenPreviewContent() {
    // Fixed test state lets the screen render without any live data.
    PhoneNewScreen(testPhoneNewScreenUiState)
}

/** Preview content: the new-phone screen with test state, wrapped in a default `Surface`. */
@Composable
private fun surfacePreviewContent() {
    Surface { phoneNewScreenPreviewContent() }
}
