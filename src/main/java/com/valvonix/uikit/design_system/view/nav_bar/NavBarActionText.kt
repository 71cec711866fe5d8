/*
 * Draws a tappable text action for a navigation bar, colored and styled from the app theme.
 */
package com.valvonix.uikit.design_system.view.nav_bar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun NavBarActionText(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 16 by 12 dp padding is inside the touch area; when
    // enabled is false, taps are ignored.
    val mod = Modifier
        .clickable(enabled = enabled, onClick = { onClick() })
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .testTagAndId("NavBar.Action.Text")
    Text(
        text = text,
        modifier = mod,
        color = AppThemeParam.colors.controlsSecondaryActive,
        style = AppThemeParam.typography.body
    )
}
