package com.valvonix.partners.coordinator

import androidx.compose.runtime.Composable

/**
 * Draws nothing, so calling it adds no content to the composition.
 */
@Composable
internal fun renderCustomBottomSheetContent() {
}
