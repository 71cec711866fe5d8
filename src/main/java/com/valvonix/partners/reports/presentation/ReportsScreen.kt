/*
 * Shows a placeholder Reports screen: a full-size column with a fixed background colour and a
 * white label. It sits inside ScreenContainer with the bottom navigation bar set to the Reports
 * item. It reads no data and keeps no state of its own, so it only renders fixed content.
 */
package com.valvonix.partners.reports.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarItem
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState

/**
 * Takes no parameters, so each recomposition builds the same tree. A CoordinatorInteractor is
 * created only when back is invoked, because it is constructed inside the onBack lambda.
 */
@Composable
fun ReportsScreen() {
    // Wrapped in ScreenContainer so the shared bottom navigation bar is shown with Reports as its
    // current item. Back is handed to the coordinator.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(true, BottomNavBarItem.Reports),
            onBack = { CoordinatorInteractor().onBack() },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFBDBD90))
                ) {
                    // fillMaxSize with top padding places the label 40dp down the column.
                    // TextAlign.Center centres it only horizontally within that area.
                    Text(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 40.dp),
                        text = "ReportsScreen",
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
            }
        )
    )
}
