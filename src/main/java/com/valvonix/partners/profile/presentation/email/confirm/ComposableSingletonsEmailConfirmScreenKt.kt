/*
 * Defines a centered, underlined footnote label in the theme's secondary text color and a preview
 * that renders EmailConfirmScreen from the shared sample state.
 */
package com.valvonix.partners.profile.presentation.email.confirm

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun whyVerifyEmailLabel() {
    Text(
        stringResource(R.string.email_confirm_why_verify_email_title),
        style = AppThemeParam.typography.footnote
            .copy(color = AppThemeParam.colors.textSecondary),
        textAlign = TextAlign.Center,
        textDecoration = TextDecoration.Underline
    )
}

@Preview
@Composable
internal fun emailConfirmScreenPreview() {
    Surface {
        // The sample state has an enabled pin view that is already in its error state with text,
        // and every callback does nothing, so interactions in the preview have no effect.
        EmailConfirmScreen(testEmailConfirmScreenUiState)
    }
}
