/*
 * Draws the phone card with the fixed sample state inside a themed surface, for previews.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun previewSurfaceWithCard() {
    // The background is set before the padding, so the 16 dp inset around the card is also filled
    // with the theme's primary background colour.
    Surface(
        modifier = Modifier
            .background(AppThemeParam.colors.backgroundPrimary)
            .padding(16.dp),
        content = {
            PhoneDropDownCard(testPhoneDropDownCardInnerUiState)
        },
    )
}
