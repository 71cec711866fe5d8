/*
 * Builds the body of a bottom sheet from a BottomSheetUiState.IconTitleMessageButton: an icon, an
 * optional centered title and message, then an optional full-width button. Test tags for each part
 * are formed by appending a suffix to uiState.testTag. A private preview renders the layout under
 * two locales and two widths.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState
import com.valvonix.uikit.design_system.view.bottom_sheet.ButtonAction
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.status_block.IconBlock
import com.valvonix.uikit.design_system.view.status_block.StateIconType
import com.valvonix.uikit.utils.testTagAndId

/**
 * Whatever is null in uiState is simply left out of the layout, so the sheet shrinks to just the
 * icon when title, message and action are all absent.
 */
@Suppress("UnusedPrivateMember")
@Composable
fun IconTitleMessageButton(
    uiState: BottomSheetUiState.IconTitleMessageButton,
) {
    // The outer column sets the 16dp side margins and spaces its two children, the text block and
    // the button, 8dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16dp bottom padding here adds to the outer 8dp spacing, so a present button sits
        // 24dp below the last text line.
        Column(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon is drawn unconditionally, so it is the one child every sheet of this kind
            // shows.
            IconBlock(uiState.iconType)
            // spacedBy only puts gaps between children that are emitted, so a missing title leaves
            // no empty 16dp slot; with tag "Sheet" this text gets "Sheet.Title".
            uiState.title?.let { title ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAndId(uiState.testTag + ".Title"),
                    text = title,
                    style = AppThemeParam.typography.title3SemiBold,
                    color = AppThemeParam.colors.textHeadline,
                    textAlign = TextAlign.Center,
                )
            }

            // The message uses secondary color and body style to rank below the title, and is
            // tagged with the ".Message" suffix.
            uiState.message?.let { message ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAndId(uiState.testTag + ".Message"),
                    text = message,
                    style = AppThemeParam.typography.body,
                    color = AppThemeParam.colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Without an action no button is emitted; the click handler from ButtonAction is passed
        // through unchanged.
        uiState.action?.let { action ->
            Button(
                ButtonStateUI(
                    text = action.title,
                    modifier = Modifier
                        .testTagAndId(uiState.testTag + ".Action.StyledButton")
                        .fillMaxWidth(),
                    size = ButtonSize.XL,
                    style = ButtonStyle.FILL,
                    state = ButtonState.DEFAULT,
                    onClick = action.onClick,
                ),
            )
        }
    }
}

/**
 * The fa locale previews right-to-left layout, and the 360dp and 600dp widths check how the
 * centered text wraps.
 */
@Composable
@Preview(
    "ru",
    group = "IconTitleMessageButton",
    locale = "ru",
)
@Preview(
    "fa",
    group = "IconTitleMessageButton",
    locale = "fa",
)
@Preview(
    "small ru",
    group = "IconTitleMessageButton",
    locale = "ru",
    widthDp = 360,
)
@Preview(
    "large ru",
    group = "IconTitleMessageButton",
    locale = "ru",
    widthDp = 600,
)
/**
 * Uses the Error icon type with every optional field filled, so all parts appear.
 */
private fun TestTitleSubtitleMessageTwoButton() {
    AppTheme {
        IconTitleMessageButton(
            uiState = BottomSheetUiState.IconTitleMessageButton(
                action = ButtonAction(
                    title = "title button",
                    onClick = {},
                ),
                title = "title",
                message = "message",
                iconType = StateIconType.Error,
            ),
        )
    }
}
