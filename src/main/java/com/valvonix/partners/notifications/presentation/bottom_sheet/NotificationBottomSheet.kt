/*
 * Renders the content of the notification bottom sheet from a
 * BottomSheetScreen.NotificationBottomSheet state: a title, a body and one full-width button,
 * stacked from the top in a column. The state supplies all of the text and the click handler, so
 * the composable keeps no state of its own and redraws whenever it is given a new state object. A
 * private preview below passes it placeholder text and shows it in two locales and at two widths.
 */
package com.valvonix.partners.notifications.presentation.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.utils.testTagAndId

/**
 * The order is title, a 12dp gap, body, a 24dp gap, then the button. The gaps are fixed, so a long
 * body only makes the sheet taller. Whichever label the button shows, a click always calls
 * onClickClose from the state.
 */
@Composable
fun NotificationBottomSheet(uiState: BottomSheetScreen.NotificationBottomSheet) {
    // navigationBarsPadding keeps the button above the system navigation bar, and the 16dp
    // horizontal padding applies to both sides.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(
                horizontal = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and body use the same headline color and differ only in typography.
        Text(
            text = uiState.title,
            modifier = Modifier.testTagAndId("NotificationBottomSheet.Title.Text"),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.title2SemiBold
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = uiState.body,
            modifier = Modifier.testTagAndId("NotificationBottomSheet.Body.Text"),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.body,
        )
        Spacer(modifier = Modifier.height(24.dp))

        // The button text depends on whether the notification carries an action link
        Button(
            ButtonStateUI(
                text = stringResource(
                    if (uiState.actionUrl != null) R.string.notifications_btn_call_to_action else R.string.close
                ),
                modifier = Modifier
                    .testTagAndId("NotificationBottomSheet.Button")
                    .fillMaxWidth(),
                size = ButtonSize.XL,
                style = ButtonStyle.OUTLINE,
                state = ButtonState.DEFAULT,
                onClick = uiState.onClickClose
            )
        )
    }
}

/**
 * All four previews render the same state: once in ru, once in fa, which is right-to-left, and in
 * ru at 360dp and 600dp to check how text wraps.
 */
@Preview(name = "ru", locale = "ru", group = "NotificationBottomSheet")
@Preview(name = "fa", locale = "fa", group = "NotificationBottomSheet")
@Preview(name = "small ru", locale = "ru", group = "NotificationBottomSheet", widthDp = 360)
@Preview(name = "large ru", locale = "ru", group = "NotificationBottomSheet", widthDp = 600)
@Composable
private fun TestNotificationsMainScreen() {
    // The sheet reads its colors and typography from AppThemeParam, so the preview wraps it in
    // AppTheme, and Surface gives it a background.
    AppTheme {
        Surface {
            // LoremIpsum(10) and LoremIpsum(50) give 10-word and 50-word placeholder texts.
            // Because actionUrl is null, the button shows the R.string.close label.
            NotificationBottomSheet(
                uiState = BottomSheetScreen.NotificationBottomSheet(
                    title = LoremIpsum(10).values.first(),
                    body = LoremIpsum(50).values.first(),
                    actionUrl = null,
                    onClickClose = {}
                )
            )
        }
    }
}
