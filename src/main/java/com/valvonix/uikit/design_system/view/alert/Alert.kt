/*
 * Renders a Material 3 alert dialog from an AlertUiState, with a title and a message that appear
 * only when set and one or two text-button actions. The first action always fills the confirm
 * slot, and a second action, if present, fills the dismiss slot. Both actions are drawn by the
 * private ActionButton, which builds each action's test tags from its testTag. Colors and
 * typography come from AppThemeParam, and the previews wrap the dialog in AppTheme to supply them.
 */
package com.valvonix.uikit.design_system.view.alert

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.design_system.view.alert.state.testAlertTitleMessageTwoAction
import com.valvonix.uikit.design_system.view.alert.state.testAlertTitleOneAction
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun Alert(uiState: AlertUiState) {
    AlertDialog(
        onDismissRequest = { uiState.onClickOutside?.invoke() },
        confirmButton = { ActionButton(uiState.action1) },
        dismissButton = uiState.action2?.let { { ActionButton(it) } },
        title = uiState.title?.let {
            {
                Text(
                    modifier = Modifier
                        .testTagAndId("Alert.Title.Text")
                        .fillMaxWidth(),
                    text = it,
                    color = AppThemeParam.colors.textHeadline,
                    style = AppThemeParam.typography.headlineSemiBold,
                    textAlign = TextAlign.Start
                )
            }
        },
        text = uiState.message?.let {
            {
                Text(
                    modifier = Modifier
                        .testTagAndId("Alert.Message.Text")
                        .fillMaxWidth(),
                    text = it,
                    color = AppThemeParam.colors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = AppThemeParam.typography.footnote,
                )
            }
        },
        shape = RoundedCornerShape(20.dp),
        containerColor = AppThemeParam.colors.backgroundModal
    )
}

@Composable
private fun ActionButton(action: AlertActionUiState) {
    TextButton(
        modifier = Modifier.testTagAndId("${action.testTag}.TextButton"),
        onClick = action.onClick,
        contentPadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 10.dp,
        ),
    ) {
        Text(
            modifier = Modifier.testTagAndId("${action.testTag}.Text"),
            text = action.label,
            color = AppThemeParam.colors.accentBranded,
            style = if (action.isBold) AppThemeParam.typography.subheadSemiBold else AppThemeParam.typography.subhead,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Covers Russian, right-to-left Farsi (where TextAlign.Start aligns text to the right), and narrow
 * and wide screens.
 */
@Preview(name = "ru", locale = "ru", group = "Alert")
@Preview(name = "fa", locale = "fa", group = "Alert")
@Preview(name = "small ru", locale = "ru", widthDp = 360, group = "Alert")
@Preview(name = "large ru", locale = "ru", widthDp = 600, group = "Alert")
@Composable
private fun TestAlert() {
    AppTheme {
        Alert(
            uiState = testAlertTitleMessageTwoAction
        )
    }
}

/**
 * Shows the title-only, one-action layout, with no message and no dismiss button.
 */
@Preview(name = "ru", locale = "ru", group = "Alert")
@Composable
private fun TestAlert2() {
    AppTheme {
        Alert(
            uiState = testAlertTitleOneAction
        )
    }
}
