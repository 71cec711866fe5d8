/*
 * Holds composable lambdas as single shared instances: two empty ones, and two that show a
 * SegmentedControl built from a test state in a 200 dp tall, top-start box, each inside a Surface.
 * Lambda4 and lambda6 read lambda3 and lambda5 while the object initializes, so each must stay
 * declared after the lambda it uses.
 */
package com.valvonix.uikit.design_system.view.segmented_control

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.view.segmented_control.state.testSegmentedControlUiState
import com.valvonix.uikit.design_system.view.segmented_control.state.testSegmentedControlUiState2

internal object SegmentedControlComposableSingletons {

    /**
     * Receives the tab positions but draws nothing with them.
     */
    val lambda1: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    }

    val lambda2: @Composable () -> Unit = {
    }

    val lambda3: @Composable () -> Unit = {
        Box(
            modifier = Modifier.height(200.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            SegmentedControl(
                uiState = testSegmentedControlUiState,
            )
        }
    }

    /**
     * Wraps lambda3 in a Material Surface, so its content is drawn over the surface background.
     */
    val lambda4: @Composable () -> Unit = {
        Surface(
            content = lambda3,
        )
    }

    /**
     * Uses the same 200 dp top-start layout as lambda3; only the state object differs.
     */
    val lambda5: @Composable () -> Unit = {
        Box(
            modifier = Modifier.height(200.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            SegmentedControl(
                uiState = testSegmentedControlUiState2,
            )
        }
    }

    val lambda6: @Composable () -> Unit = {
        Surface(
            content = lambda5,
        )
    }
}
