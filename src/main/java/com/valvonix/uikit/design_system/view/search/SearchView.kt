/*
 * Builds a single-line search field in Compose: a rounded bordered row holding a loupe icon, a
 * text field and, while text is present, a clear button. The typed text lives in local state
 * seeded from initialText, and every edit is pushed to onSearch with the whole current string.
 * Whether the caller passes onFocusChanged decides the keyboard behaviour: without it the IME
 * shows Done and both Done and clear drop focus, with it focus is left to the caller. Two private
 * previews render the field in several locales and widths.
 */
package com.valvonix.uikit.design_system.view.search

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * The caller supplies enabled, onSearch and a placeholder string resource; modifier is applied to
 * the outer Row before its border, so a size set there fixes the whole field. onSearch fires on
 * each change rather than on an IME action, so a caller that runs a query per call gets one query
 * per keystroke.
 */
@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onSearch: (String) -> Unit,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    initialText: String? = null,
    @StringRes placeholder: Int,
    contentPadding: PaddingValues = PaddingValues(
        start = 8.dp,
        end = 6.dp,
    ),
) {
    // The requester is attached to the text field in the chain below.
    val focusRequester = remember { FocusRequester() }
    // Captured during composition so the Done action and the clear button can call clearFocus from
    // their callbacks.
    val focusManager = LocalFocusManager.current

    // Mirrors the text field's focus and is read only by the icon tint.
    var isFocused by remember {
        mutableStateOf(false)
    }

    // Keyed on initialText, so a new initialText from the caller replaces whatever the user typed;
    // a null initialText starts the field as the empty string.
    var fieldValue by remember(initialText) {
        mutableStateOf(initialText.orEmpty())
    }

    // Border and background come before padding, so they cover the padded area. Height is applied
    // after padding, so it sizes the inner content. With the default padding, which has no
    // vertical part, the field is 36dp tall, and the content starts 8dp in: icon from 8 to 28dp,
    // text from 32dp after its own 4dp start padding.
    Row(
        modifier = modifier
            .border(
                width = 0.5.dp,
                color = AppThemeParam.colors.strokePrimary,
                shape = RoundedCornerShape(12.dp),
            )
            .background(
                color = AppThemeParam.colors.backgroundPrimaryElevated,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(contentPadding)
            .height(36.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Centred on its own, because the Row aligns children to the top by default.
        Icon(
            modifier = Modifier
                .size(20.dp)
                .align(alignment = Alignment.CenterVertically),
            painter = painterResource(id = R.drawable.ic_ds_search),
            contentDescription = "Search loupe",
            tint = if (fieldValue.isNotEmpty() || isFocused) {
                AppThemeParam.colors.iconsSecondary
            } else {
                AppThemeParam.colors.iconsSecondary
            },
        )

        // Gives the selection handles and the selection highlight the branded accent colour inside
        // this field only.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = AppThemeParam.colors.accentBranded,
                backgroundColor = AppThemeParam.colors.accentBranded,
            )
        ) {
            // weight(1F) lets the text field take all the width left after the icon and the
            // optional clear button, so the button appears at the far end without moving the icon.
            BasicTextField(
                modifier = Modifier
                    .focusTarget()
                    .weight(weight = 1F)
                    .align(alignment = Alignment.CenterVertically)
                    .padding(
                        start = 4.dp,
                    )
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Focus is stored before the optional callback runs, so the icon tint sees
                        // the same value the caller receives.
                        isFocused = it.isFocused
                        // This is the only report the caller gets; focus itself is not cleared
                        // here.
                        onFocusChanged?.invoke(it.isFocused)
                    },
                value = fieldValue,
                enabled = enabled,
                textStyle = TextStyle(
                    color = AppThemeParam.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppThemeParam.typography.fontFamily,
                    lineHeight = 22.sp,
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = if (onFocusChanged != null) ImeAction.None else ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (onFocusChanged == null) {
                            // Done runs only when onFocusChanged is null, because only then is the
                            // IME action set to Done. Done then hides the cursor by dropping
                            // focus.
                            focusManager.clearFocus()
                        }
                    },
                ),
                onValueChange = {
                    fieldValue = it
                    onSearch(it)
                },
                singleLine = true,
                cursorBrush = SolidColor(AppThemeParam.colors.accentBranded),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = fieldValue,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = remember { MutableInteractionSource() },
                        placeholder = {
                            Text(
                                text = stringResource(id = placeholder),
                                style = TextStyle(
                                    color = AppThemeParam.colors.textSecondary.copy(
                                        alpha = 0.5f,
                                    ),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = AppThemeParam.typography.fontFamily,
                                    lineHeight = 22.sp,
                                )
                            )
                        },
                        contentPadding = PaddingValues(0.dp),
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                    )
                }
            )
        }

        // An empty value hides the clear button and lets the decoration box show the placeholder.
        // Any typed character brings the button back.
        if (fieldValue.isNotEmpty()) {
            // onSearch("") runs before the local value is reset, so the caller is told about the
            // empty query even though the field is recomposed afterwards.
            IconButton(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(2.dp)
                    .size(24.dp),
                onClick = {
                    onSearch("")
                    fieldValue = ""

                    if (onFocusChanged == null) {
                        // As with Done, focus is cleared only when the caller has not asked to
                        // track focus itself.
                        focusManager.clearFocus()
                    }
                },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_ds_x_mark_small),
                        contentDescription = "Cross",
                    )
                },
            )
        }
    }
}

/**
 * Each of the four annotations renders the same call: Russian and Farsi at default width, which
 * checks the right-to-left mirroring of icon and button, and Russian at 360dp and 600dp widths.
 */
@Preview(group = "SearchBlock", locale = "ru", name = "ru")
@Preview(group = "SearchBlock", locale = "fa", name = "fa")
@Preview(group = "SearchBlock", locale = "ru", name = "small ru", widthDp = 360)
@Preview(group = "SearchBlock", locale = "ru", name = "large ru", widthDp = 600)
@Composable
private fun testSearchView() {
    // The field reads colours and typography from AppThemeParam, so the previews wrap it in
    // AppTheme.
    AppTheme {
        // With no initialText and no onFocusChanged, this shows the empty placeholder state and
        // the Done IME action.
        SearchView(
            placeholder = R.string.ranking_search_hint,
            enabled = true,
            onSearch = {},
        )
    }
}

@Preview(group = "SearchBlock", locale = "ru", name = "ru")
@Preview(group = "SearchBlock", locale = "fa", name = "fa")
@Preview(group = "SearchBlock", locale = "ru", name = "small ru", widthDp = 360)
@Preview(group = "SearchBlock", locale = "ru", name = "large ru", widthDp = 600)
@Composable
private fun testSearchViewEmpty() {
    AppTheme {
        // Here the field sits inside a Box at least 300dp tall. The field still fills the width
        // and keeps its own 36dp height, which stays top-aligned in the taller container.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 300.dp),
        ) {
            SearchView(
                placeholder = R.string.ranking_search_hint,
                enabled = true,
                onSearch = {},
            )
        }
    }
}
