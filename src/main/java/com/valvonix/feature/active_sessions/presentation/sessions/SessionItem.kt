/*
 * Draws one active session as a 32dp device icon, an optional device-type label, and a secondary
 * line with the user agent and last IP. It emits its children directly into whatever layout the
 * caller provides. The spacers separate these children.
 */
package com.valvonix.feature.active_sessions.presentation.sessions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.active_session.domain.model.ActiveSessionUiState
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun SessionItem(
    session: ActiveSessionUiState
) {
    val attributes = session.attributes
    val endpoint = attributes.deviceType
    Image(
        painter = painterResource(id = endpoint.imageId),
        contentDescription = "",
        modifier = Modifier
            .size(32.dp)
    )
    Spacer(modifier = Modifier.size(8.dp))
    // When the device type has no text resource, the label is skipped but both spacers are still
    // drawn.
    endpoint.textId?.let {
        Text(
            text = stringResource(id = it),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.headlineSemiBold,
        )
    }
    Spacer(modifier = Modifier.size(4.dp))
    // A userAgent "A" with lastIp "B" shows "A, B"; a null user agent shows only the IP.
    if (attributes.userAgent == null) {
        Text(
            text = attributes.lastIp,
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.subhead,
        )
    } else {
        Text(
            text = attributes.userAgent + ", " + attributes.lastIp,
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.subhead,
        )
    }
}
