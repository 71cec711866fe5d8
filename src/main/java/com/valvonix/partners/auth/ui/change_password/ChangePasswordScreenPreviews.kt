/*
 * Compose previews render ChangePasswordScreen in a Surface, once with the sample state and once
 * with the copy whose three password fields are flagged as errors.
 */
package com.valvonix.partners.auth.ui.change_password

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun previewDefaultStateInSurface() {
    Surface {
        ChangePasswordScreen(state = testChangePasswordScreenUiState)
    }
}

@Preview
@Composable
fun previewErrorStateInSurface() {
    Surface {
        ChangePasswordScreen(state = testChangePasswordScreenUiStateError)
    }
}
