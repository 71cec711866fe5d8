/*
 * Composables that render NotificationsScreen with the test skeleton or full ui state, optionally
 * inside a Material Surface, plus a fixed-height spacer for lazy list items.
 */
package com.valvonix.partners.notifications.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.spacerItem(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun skeletonScreen() {
    NotificationsScreen(
        testNotificationsMainScreenUiStateSkeleton
    )
}

@Composable
fun skeletonSurface() {
    // Surface gives the screen a themed background and content color.
    Surface {
        skeletonScreen()
    }
}

@Composable
fun mainScreen() {
    NotificationsScreen(
        testNotificationsMainScreenUiState
    )
}

@Composable
fun mainSurface() {
    Surface {
        mainScreen()
    }
}
