/*
 * Carries what ScreenContainer needs for one screen; callers must supply only onBack and content,
 * while the loader defaults off and keyboard padding on.
 */
package com.valvonix.partners.common.screen_container

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState

data class ScreenContainerState(
    val isLoading: Boolean = false,
    val useImePadding: Boolean = true,
    val bottomNavBarOuterUiState: BottomNavBarOuterUiState = BottomNavBarOuterUiState(true),
    val onBack: () -> Unit,
    val content: @Composable BoxScope.() -> Unit
)
