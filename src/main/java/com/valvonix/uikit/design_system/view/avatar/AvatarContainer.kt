/*
 * Draws a square avatar box sized from the state, masked by a skeleton placeholder when flagged,
 * and passes the state to the caller's content inside a Surface that reacts to clicks only when a
 * handler exists and the state is enabled.
 */
package com.valvonix.uikit.design_system.view.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.modifier.placeholder

// Mark:-Container
@Composable
fun AvatarContainer(
    uiState: AvatarUiState,
    content: @Composable (AvatarUiState) -> Unit
) {
    val modifier: Modifier = uiState.modifier
    val onClick = uiState.onClick
    // A radius this large rounds the square box into a circle; the same shape clips the
    // placeholder and both Surfaces.
    val shape = RoundedCornerShape(1000.dp)
    Box(
        modifier = modifier.size(uiState.avatarSize.sizeDp)
            .placeholder(uiState.isSkeleton, shape),
        contentAlignment = Alignment.TopStart
    ) {
        // A disabled avatar takes the non-clickable branch even when a handler is set.
        if (onClick != null && uiState.enabled) {
            Surface(
                onClick = onClick,
                modifier = Modifier.fillMaxSize(),
                shape = shape
            ) {
                content(uiState)
            }
        } else {
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = shape
            ) {
                content(uiState)
            }
        }
    }
}
