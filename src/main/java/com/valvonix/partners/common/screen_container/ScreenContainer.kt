/*
 * Renders one screen from a ScreenContainerState: a Scaffold with the bottom navigation bar and a
 * full-size Box holding the caller's content. While loading, a status block is drawn over that
 * content. The system back action is sent to the state's onBack callback.
 */
package com.valvonix.partners.common.screen_container

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBar
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState

@Composable
fun ScreenContainer(state: ScreenContainerState) {
    BackHandler {
        state.onBack()
    }

    // Zero content insets mean the Scaffold adds no system-bar padding itself; the Box pads only
    // by innerPadding and, if useImePadding is set, by the keyboard.
    Scaffold(
        bottomBar = { BottomNavBar(outerUiState = state.bottomNavBarOuterUiState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .then(if (state.useImePadding) Modifier.imePadding() else Modifier),
        ) {
            state.content(this)

            if (state.isLoading) {
                // Coming after the content in the same Box, this block is drawn on top of it.
                StatusBlock(
                    uiState = StatusBlockUiState.Load(true),
                )
            }
        }
    }
}
