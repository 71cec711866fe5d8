/*
 * Renders a bottom-sheet body with an optional title, subtitle and message, followed by up to two
 * full-width buttons. Each element is drawn only when its field in the ui state is non-null, so a
 * missing field leaves no empty slot or extra spacing. Test tags are built from the state's own
 * testTag plus a fixed suffix, and a button uses its action's tag when one is given. The first
 * button is always filled, while the second takes its style from its action. Previews show the
 * layout across locales and widths.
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
import com.valvonix.uikit.utils.testTagAndId

/**
 * Stateless: all content and every click handler come from uiState, so the content only changes
 * when the composable is called again with a new state.
 */
@Composable
fun TitleSubtitleMessageTwoButton(uiState: BottomSheetUiState.TitleSubtitleMessageTwoButton) {
    // The outer 8dp spacing sits between the text block and the first button, and between the two
    // buttons; with both actions null, only the text block remains.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Texts are spaced 16dp apart, and the 16dp bottom padding adds to the outer 8dp gap, so
        // the text block ends 24dp above the first button.
        Column(
            modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Tags are plain concatenation, e.g. a state testTag of "Sheet" gives "Sheet.Title".
            uiState.title?.let { title ->
                Text(
                    modifier = Modifier.testTagAndId(uiState.testTag + ".Title"),
                    text = title,
                    color = AppThemeParam.colors.textHeadline,
                    style = AppThemeParam.typography.title3SemiBold
                )
            }

            uiState.subtitle?.let { subtitle ->
                Text(
                    modifier = Modifier.testTagAndId(uiState.testTag + ".Subtitle"),
                    text = subtitle,
                    color = AppThemeParam.colors.textHeadline,
                    style = AppThemeParam.typography.callout
                )
            }

            // The message uses the secondary color and the footnote style, unlike the
            // headline-colored title and subtitle above it.
            uiState.message?.let { body ->
                Text(
                    modifier = Modifier.testTagAndId(uiState.testTag + ".Message"),
                    text = body,
                    color = AppThemeParam.colors.textSecondary,
                    style = AppThemeParam.typography.footnote
                )
            }
        }

        // When the action has no tag of its own, the tag falls back to one built from the state's
        // tag, e.g. "Sheet.Action1.StyledButton". The style is fixed to FILL whatever the action
        // carries.
        uiState.action1?.let { action ->
            Button(
                state = ButtonStateUI(
                    modifier = Modifier
                        .testTagAndId(
                            action.testTag
                                ?: "${uiState.testTag}.Action1.StyledButton"
                        )
                        .fillMaxWidth(),
                    text = action.title,
                    state = ButtonState.DEFAULT,
                    style = ButtonStyle.FILL,
                    size = ButtonSize.XL,
                    onClick = action.onClick
                )
            )
        }

        // Unlike the first button, the style comes from action.buttonStyle, so the caller decides
        // how this button looks.
        uiState.action2?.let { action ->
            Button(
                state = ButtonStateUI(
                    modifier = Modifier
                        .testTagAndId(
                            action.testTag
                                ?: "${uiState.testTag}.Action2.StyledButton"
                        )
                        .fillMaxWidth(),
                    text = action.title,
                    state = ButtonState.DEFAULT,
                    style = action.buttonStyle,
                    size = ButtonSize.XL,
                    onClick = action.onClick
                )
            )
        }
    }
}

/**
 * The fa preview checks the layout under a right-to-left locale, where Alignment.Start places
 * content on the right; the small and large previews check wrapping at 360dp and 600dp widths.
 */
@Preview(locale = "ru", name = "ru", group = "TitleSubtitleMessageTwoButton")
@Preview(locale = "fa", name = "fa", group = "TitleSubtitleMessageTwoButton")
@Preview(locale = "ru", name = "small ru", widthDp = 360, group = "TitleSubtitleMessageTwoButton")
@Preview(locale = "ru", name = "large ru", widthDp = 600, group = "TitleSubtitleMessageTwoButton")
@Composable
private fun TestTitleSubtitleMessageTwoButton() {
    AppTheme {
        // Subtitle is left out here, so the previews also show that an absent field draws nothing;
        // the texts are literals, not resources, so they read the same in every locale.
        TitleSubtitleMessageTwoButton(
            uiState = BottomSheetUiState.TitleSubtitleMessageTwoButton(
                title = "Refill Free EUR balance",
                message = "To refill your Free EUR Balance, please use the relevant account from the \"Accounts details\" screen.",
                action1 = ButtonAction(
                    title = "Read",
                    onClick = {}
                ),
                action2 = ButtonAction(
                    title = "Read",
                    onClick = {},
                    buttonStyle = ButtonStyle.OUTLINE
                )
            )
        )
    }
}
