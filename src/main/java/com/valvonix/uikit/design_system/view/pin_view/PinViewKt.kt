/*
 * Draws a PIN entry: a BasicTextField sits under a row of fixed-size cells, and each cell shows
 * one value from uiState.pinCodeMap. Input goes through onPinCodeInputLambda, which keeps only
 * digits, caps them at the map's size and rebuilds the map in key order before handing it to
 * onChangePin. When every cell is filled, it calls onPinEnter first. The field's text and the cell
 * highlight both come from the joined map values, so the map's iteration order sets the cell
 * order. Focus is requested only once the lifecycle is RESUMED, and only when the view is enabled
 * and not read-only.
 */
package com.valvonix.uikit.design_system.view.pin_view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.pin_view.state.PinViewUiState
import com.valvonix.uikit.utils.testTagAndId
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

@Composable
public fun ColumnScope.PinView(uiState: PinViewUiState) {
    val focusRequester = remember { FocusRequester() }
    val owner = LocalLifecycleOwner.current

    // Keying on enabled and readOnly restarts the effect when either changes, so focus is
    // requested again. Suspending on first() holds the request until the lifecycle owner reaches
    // RESUMED.
    LaunchedEffect(key1 = uiState.enabled, key2 = uiState.readOnly) {
        // awaiting for appropriate lifecycle state to set FocusRequester
        owner.lifecycle.currentStateFlow.filter { state ->
            state == Lifecycle.State.RESUMED
        }.first()

        if (uiState.enabled && !uiState.readOnly) {
            focusRequester.requestFocus()
        }
    }

    // Fixing the direction to left-to-right keeps the first cell on the left, matching the field's
    // character order, in right-to-left locales as well.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Transparent handle and background colours keep the field's selection handles and
            // highlight from showing.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = Color.Transparent,
                    backgroundColor = Color.Transparent,
                )
            ) {
                // A change of semanticContentType starts a new key group, so the field and its
                // internal remembered state are recreated with the new content type.
                key(uiState.semanticContentType) {
                    // For example, values "1", "2", "" and "" join to "12", the text the field
                    // edits.
                    val pinCode = uiState.pinCodeMap.map { it.value }.joinToString("")

                    BasicTextField(
                        value = pinCode,
                        onValueChange = { newValue ->
                            onPinCodeInputLambda(
                                uiState = uiState,
                                newValue = newValue
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .focusRequester(focusRequester = focusRequester)
                            .semantics(mergeDescendants = false) {
                                // This sets the autofill content type only when uiState supplies
                                // one.
                                semanticsContentTypeLambda(
                                    uiState = uiState,
                                    receiver = this
                                )
                            }
                            .testTagAndId("PinViewInvisibleInputField"),
                        enabled = uiState.enabled,
                        readOnly = uiState.readOnly,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                }
            }

            // A null backgroundColor falls back to the theme's primary background.
            val backgroundColor = uiState.backgroundColor
                ?: AppThemeParam.colors.backgroundPrimary

            // The Row is placed after the field in the same Box, so it is drawn on top of it, and
            // its filled background covers the field.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.Top,
            ) {
                // For example, a joined length of 2 highlights the third cell (index 2). When all
                // cells are filled, the length equals the cell count, so no cell is highlighted.
                // This relies on filled cells forming a prefix with one character each, which
                // onPinCodeInputLambda produces.
                val pinCode = uiState.pinCodeMap.map { it.value }.joinToString("")

                uiState.pinCodeMap.toList().forEachIndexed { index, (_, value) ->
                    val isCurrentInput = index == pinCode.length
                            && uiState.enabled
                            && !uiState.readOnly

                    // An error outranks the current-input highlight. The current-input colour
                    // skips transformForEnabled because isCurrentInput already requires enabled.
                    val borderColor = when {
                        uiState.isError -> AppThemeParam.colors.accentNegative.transformForEnabled(
                            enabled = uiState.enabled
                        )

                        isCurrentInput -> AppThemeParam.colors.strokeSecondary

                        else -> AppThemeParam.colors.strokePrimary.transformForEnabled(
                            enabled = uiState.enabled
                        )
                    }

                    // One radius serves both the border and background shapes so their corners
                    // line up.
                    val cornerSize = 12f

                    val inputItemModifier = Modifier
                        .width(48.dp)
                        .height(56.dp)
                        .border(
                            width = 0.5.dp,
                            color = borderColor,
                            shape = RoundedCornerShape(cornerSize.dp)
                        )
                        .background(
                            color = AppThemeParam.colors.backgroundPrimaryElevated,
                            shape = RoundedCornerShape(cornerSize.dp)
                        )

                    Box(
                        modifier = inputItemModifier,
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = value,
                            style = AppThemeParam.typography.subhead
                                .copy(
                                    color = AppThemeParam.colors.textHeadline
                                        .transformForEnabled(
                                            enabled = uiState.enabled
                                        ),
                                    textAlign = TextAlign.Center
                                )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns null and leaves contentType unset when semanticContentType is null.
 */
private fun semanticsContentTypeLambda(
    uiState: PinViewUiState,
    receiver: SemanticsPropertyReceiver,
) = uiState.semanticContentType?.let { receiver.contentType = it }

/**
 * Never keeps the field's raw text. The shown value is always rebuilt from the map that
 * onChangePin passes back through uiState.
 */
private fun onPinCodeInputLambda(
    uiState: PinViewUiState,
    newValue: String,
) {
    // With four cells, "12a34" becomes "1234", and a pasted "123456" is cut to "1234".
    val digitsOnly = newValue.filter {
        it.isDigit()
    }.take(uiState.pinCodeMap.size)
    // onPinEnter fires before onChangePin, and only when the digit count reaches the cell count.
    // Every later edit that keeps all cells filled fires it again.
    if (digitsOnly.length == uiState.pinCodeMap.size) {
        uiState.onPinEnter(digitsOnly)
    }
    digitsOnly.let {
        // Each key gets the digit at its position or an empty string. For example, digits "12"
        // over four keys give "1", "2", "" and "". Because every key is overwritten, cleared cells
        // become empty instead of keeping old digits.
        val updatedMapViaLoop = uiState.pinCodeMap.toMutableMap()
        uiState.pinCodeMap.keys.forEachIndexed { mapIndex, key ->
            val newValue = digitsOnly.getOrNull(mapIndex)
            updatedMapViaLoop[key] = newValue?.toString().orEmpty()
        }
        uiState.onChangePin(
            updatedMapViaLoop
        )
    }
}

@Composable
@Preview(locale = "ru", name = "ru", group = "PinView")
private fun TestEmailConfirmScreen() {
    AppTheme {

    }
}
