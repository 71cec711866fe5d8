package com.valvonix.uikit.design_system.view.spinner

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Spinner(
    spinnerStateUI: SpinnerStateUI,
) {
    // Diameter and stroke width both come from size so they stay paired; the colour comes
    // from type.
    CircularProgressIndicator(
        modifier = Modifier
            .size(spinnerStateUI.size.size),
        color = spinnerStateUI.type.color(),
        strokeWidth = spinnerStateUI.size.strokeWidth
    )
}
