/*
 * Shows the bottom sheet in the IDE preview, wrapped in a Material 3 Surface on a background and
 * fed a test state.
 */
package com.valvonix.partners.profile.presentation.document.bs.change_verify_doc

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview("previewBottomSheet", showBackground = true)
@Composable
private fun previewSurface() {
    Surface {
        ChangeDocumentVerificationBottomSheet(testChangeDocumentVerificationBottomSheetUiState)
    }
}
