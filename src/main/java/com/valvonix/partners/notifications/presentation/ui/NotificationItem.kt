/*
 * Renders one notification row from the ui state of a NotificationItemVM built for that
 * notification. The row reads the title, formatted time, body, read flag, skeleton flag and click
 * handler from that state, so the composable holds no logic of its own. Both the coroutine scope
 * and the VM are tied to notification.id, so a row that is handed another notification gets a
 * fresh pair. While isSkeleton is set, the texts show a shimmer placeholder and the row ignores
 * taps.
 */
package com.valvonix.partners.notifications.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valvonix.partners.notifications.domain.entity.Notification
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * One inbox row: title, time and body, with a dot while unread. A tap marks it read and opens the
 * notification sheet.
 */
@Composable
fun NotificationItem(notification: Notification) {
    // Wrapping rememberCoroutineScope in key(notification.id) gives each id its own scope. When
    // the id changes, the old scope leaves composition and is cancelled.
    val scope = key(notification.id) { rememberCoroutineScope() }
    // The VM is rebuilt only when the id changes, and it gets the scope made under the same key.
    val vm = remember(notification.id) { NotificationItemVM(scope, notification) }
    // Each new ui state recomposes the row.
    val state by vm.uiStateFlow.collectAsState()

    // Clicks are disabled on skeleton rows, so a placeholder can't trigger the handler.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !state.isSkeleton) { state.onClick() }
            .padding(vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title whatever width the time and the dot leave, so those two
            // stay visible however long the title is.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .placeholder(state.isSkeleton, placeholderShapeForText),
                text = state.title,
                style = AppThemeParam.typography.subheadSemiBold,
                color = AppThemeParam.colors.textPrimary,
                maxLines = 1
            )
            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .placeholder(state.isSkeleton, placeholderShapeForText),
                text = state.createdFormatted,
                style = AppThemeParam.typography.footnote,
                color = AppThemeParam.colors.textSecondary
            )
            // The unread dot takes space only while the state says unread, so the time shifts
            // right once the row is read.
            if (!state.isRead) {
                Spacer(
                    Modifier
                        .padding(start = 8.dp)
                        .size(8.dp)
                        .background(Color(0xFFF06E2D), CircleShape)
                )
            }
        }
        // The body is capped at two lines.
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .placeholder(state.isSkeleton, placeholderShapeForText),
            text = state.body,
            style = AppThemeParam.typography.footnote,
            color = AppThemeParam.colors.textSecondary,
            maxLines = 2
        )
    }
}
