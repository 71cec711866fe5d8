/*
 * Holds a Compose preview that renders the country code screen inside a Surface with the inert
 * test state, plus a 24 dp spacer.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun previewSurfaceContent() {
    Surface(
        content = {
            SelectPhoneCountryCodeScreenScreen(testSelectPhoneCountryCodeScreenScreenUiState)
        }
    )
}

/**
 * Declared on LazyItemScope, so it can only be called inside a lazy list item.
 */
@Composable
internal fun LazyItemScope.itemSpacerContent() {
    Spacer(
        modifier = Modifier.height(24.dp)
    )
}
