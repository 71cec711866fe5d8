/*
 * Draws the blocked-user screen's close icon and previews the whole screen using the callbacks
 * that do nothing.
 */
package com.valvonix.partners.blocked_user.presentation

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

// Close (cross) icon of the blocked user screen
@Composable
internal fun composeIcon() {
    // Sized at 24 dp and tinted from AppThemeParam, so the icon follows the active theme's colors.
    Icon(
        painter = painterResource(R.drawable.ic_ds_cross),
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        tint = AppThemeParam.colors.controlsSecondaryActive
    )
}

@Composable
@Preview(showBackground = false)
private fun composeScreenPreview() {
    // Surface provides a Material background and content color for the previewed screen.
    Surface {
        BlockerUserScreen(testBlockerUserScreenUiState)
    }
}
