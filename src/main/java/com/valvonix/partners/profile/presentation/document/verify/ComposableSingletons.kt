/*
 * Declares three Compose previews, each rendering DocumentVerifyScreen inside a Material 3 Surface
 * with one test UI state: default, rejected or cancelled.
 */
package com.valvonix.partners.profile.presentation.document.verify

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun defaultStateSurfacePreview() {
    Surface {
        DocumentVerifyScreen(testDocumentVerifyScreenUiState)
    }
}

@Preview
@Composable
fun rejectedStateSurfacePreview() {
    Surface {
        DocumentVerifyScreen(testDocumentVerifyScreenUiStateRejected)
    }
}

@Preview
@Composable
fun cancelledStateSurfacePreview() {
    Surface {
        DocumentVerifyScreen(testDocumentVerifyScreenUiStateCancelled)
    }
}
