/*
 * Builds one PinView state by hand, with four filled slots, input enabled, not read-only, no error
 * and callbacks that do nothing, and draws it in a Surface with 24 dp padding on every side.
 */
package com.valvonix.uikit.design_system.view.pin_view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.view.pin_view.state.PinViewUiState

@Composable
fun PinViewPreview() {
    Surface {
        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keys 1 to 4 each hold a one-digit string, so every slot starts filled.
            val pinCodeMap = mapOf(1 to "1", 2 to "2", 3 to "3", 4 to "4")
            // Empty lambdas drop whatever PinView reports, and the map is rebuilt from constants
            // each time this runs, so the digits stay as set here.
            val onPinEnterCallback: (String) -> Unit = {}
            val onChangePinCallback: (Map<Int, String>) -> Unit = {}
            val pinUiState = PinViewUiState(
                pinCodeMap = pinCodeMap,
                enabled = true,
                readOnly = false,
                isError = false,
                onPinEnter = onPinEnterCallback,
                onChangePin = onChangePinCallback
            )
            PinView(
                uiState = pinUiState
            )
        }
    }
}
