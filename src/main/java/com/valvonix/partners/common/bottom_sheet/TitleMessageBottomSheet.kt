/*
 * Renders a read-only bottom sheet from a BottomSheetScreen.TitleMessageBottomSheet state, showing
 * its title as a headline and its message as body text inside the shared BottomSheetContainer. It
 * takes no callbacks and draws no buttons, so the sheet offers no actions of its own.
 */
package com.valvonix.partners.common.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.bottom_sheet.view.BottomSheetContainer
import com.valvonix.uikit.design_system.view.bottom_sheet.view.BottomSheetContainerUiState

@Composable
fun TitleMessageBottomSheet(state: BottomSheetScreen.TitleMessageBottomSheet) = with(state) {
    // The container gets a BottomSheetContainerUiState built with no arguments, so no container
    // option comes from this screen's state.
    BottomSheetContainer(
        state = BottomSheetContainerUiState(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AppThemeParam.colors.textHeadline,
                style = AppThemeParam.typography.title2SemiBold,
            )
            // A fixed 16dp gap separates title and message; the message is not optional here, and
            // unlike SimpleBottomSheet no navigation bar padding is applied.
            Spacer(Modifier.size(16.dp))
            Text(
                text = message,
                color = AppThemeParam.colors.textHeadline,
                style = AppThemeParam.typography.body,
            )
        }
    }
}
