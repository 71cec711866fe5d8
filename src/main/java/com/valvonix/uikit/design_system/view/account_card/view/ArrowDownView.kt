/*
 * Draws a small square icon button with a rounded border and fill from the app theme, driven
 * entirely by an ArrowDownViewUiState. The state's flags switch the placeholder overlay and the
 * enabled look, while its click handler, icon resource and test tag pass straight through.
 */
package com.valvonix.uikit.design_system.view.account_card.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ArrowDownView(uiState: ArrowDownViewUiState) {
    // Order matters here: size fixes the box at 24 dp before border and background paint it, and
    // the trailing 4 dp padding insets only the content.
    val iconModifier = Modifier
        .placeholder(uiState.isSkeleton)
        .size(24.dp)
        .testTagAndId(uiState.testTag)
        .border(0.5.dp, AppThemeParam.colors.strokeSecondary, RoundedCornerShape(8.dp))
        .background(AppThemeParam.colors.controlsAlternative, RoundedCornerShape(8.dp))
        .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)

    IconButton(onClick = uiState.onClick, modifier = iconModifier, enabled = uiState.isEnabled) {
        // When disabled, the same tint is drawn at half alpha rather than in a different color.
        Icon(
            painter = painterResource(uiState.resId),
            contentDescription = "Go to account card screen",
            modifier = Modifier.size(24.dp),
            tint = if (uiState.isEnabled) AppThemeParam.colors.controlsSecondaryActive else AppThemeParam.colors.controlsSecondaryActive.copy(alpha = .5f)
        )
    }
}
