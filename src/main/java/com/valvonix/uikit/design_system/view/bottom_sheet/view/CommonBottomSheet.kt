/*
 * Renders the common bottom sheet content as a vertical stack of title, message and one full-width
 * filled button, with all text and the click handler taken from the given
 * BottomSheetUiState.Common.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.utils.testTagAndId

/**
 * Holds no state of its own, so the content changes only when it is recomposed with a new uiState.
 */
@Composable
fun CommonBottomSheet(
    uiState: BottomSheetUiState.Common
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each child's test tag is uiState.testTag plus a fixed suffix, so a testTag of "Logout"
        // gives "Logout.Title", "Logout.Message" and "Logout.StyledButton".
        Text(
            modifier = Modifier.testTagAndId("${uiState.testTag}.Title"),
            color = AppThemeParam.colors.textHeadline,
            text = uiState.title,
            style = AppThemeParam.typography.title2SemiBold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier.testTagAndId("${uiState.testTag}.Message"),
            color = AppThemeParam.colors.textHeadline,
            text = uiState.message,
            style = AppThemeParam.typography.body
        )
        // The 24 dp gap sets the button apart from the text, which sits only 8 dp apart.
        Spacer(modifier = Modifier.height(24.dp))
        // A click only calls uiState.btnAction, and nothing in this composable closes the sheet.
        Button(
            ButtonStateUI(
                text = uiState.btnTitle,
                modifier = Modifier
                    .testTagAndId("${uiState.testTag}.StyledButton")
                    .fillMaxWidth(),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = ButtonState.DEFAULT,
                onClick = uiState.btnAction
            )
        )
    }
}
