/*
 * Provides a Compose preview that renders ClientAgreementScreen inside a Surface, plus a reusable
 * 24 dp close icon tinted with the theme's secondary active control color.
 */
package com.valvonix.partners.profile.presentation.document.agreement

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Preview
@Composable
private fun renderSurfaceContent() {
    Surface(content = { renderScreenPreview() })
}

@Composable
fun renderCloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_ds_cross),
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        tint = AppThemeParam.colors.controlsSecondaryActive,
    )
}

/**
 * Feeds testClientAgreementScreenUiState, so the preview shows the fixed values that state holds.
 */
@Composable
private fun renderScreenPreview() {
    ClientAgreementScreen(testClientAgreementScreenUiState)
}
