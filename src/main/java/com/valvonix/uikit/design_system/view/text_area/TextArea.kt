/*
 * Renders a multi-line text input framed by a rounded border whose color switches to the negative
 * accent when the state is in error. All content, callbacks and flags come from one
 * TextAreaUiState: text flows in as the field's value, and edits flow back out through
 * onTextChanged only when they pass the optional length limit. When a maximum length is set, a
 * character counter sits below the field, and skeleton mode overlays placeholder shapes on the
 * field and the counter.
 */
package com.valvonix.uikit.design_system.view.text_area

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

/**
 * The field is fully controlled. What it displays is always uiState.text, so an edit appears only
 * after the caller stores the new text passed to onTextChanged and recomposes with an updated
 * state.
 */
@Composable
fun TextArea(uiState: TextAreaUiState) {
    // The modifier order builds the frame from outside in: outer padding, then a 0.5dp border,
    // then 0.5dp of padding so the background is drawn inside the stroke rather than over it.
    // After that come the rounded background and finally the 16dp by 12dp inner padding around the
    // content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(uiState.paddingValues)
            .border(
                width = 0.5.dp,
                color = if (uiState.isError) {
                    // Both border colors go through transformForEnabled, so the disabled look
                    // applies in the error state as well as the normal one.
                    AppThemeParam.colors.accentNegative.transformForEnabled(uiState.enabled)
                } else {
                    AppThemeParam.colors.strokePrimary.transformForEnabled(uiState.enabled)
                },
                shape = RoundedCornerShape(8.dp)
            )
            .padding(0.5.dp)
            .background(
                shape = RoundedCornerShape(8.dp),
                color = AppThemeParam.colors.backgroundPrimaryElevated
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The 4dp spacing separates the text field from the counter, and it only has an effect
        // when the counter is shown.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A single source is shared by BasicTextField and DecorationBox, so the decoration
            // sees the same focus and press interactions as the field itself.
            val interactionSource = remember { MutableInteractionSource() }

            // The field has a fixed 79dp height and no line cap. Input is also disabled while the
            // skeleton is shown, even when enabled is true.
            BasicTextField(
                value = uiState.text,
                onValueChange = { text ->
                    uiState.apply {
                        // Ignore input that would exceed the optional length limit
                        if (maxLength == null || text.length <= maxLength) {
                            // An over-long edit is dropped whole, not truncated. With maxLength 10
                            // and a current text of 8 characters, pasting 4 more gives 12, which
                            // is greater than 10, so the callback is skipped and the field keeps
                            // showing the old 8 characters.
                            onTextChanged(text)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(79.dp)
                    .placeholder(uiState.isSkeleton, placeholderShapeForText)
                    .testTagAndId("TextArea.Text"),
                enabled = uiState.enabled && !uiState.isSkeleton,
                readOnly = uiState.readOnly,
                textStyle = AppThemeParam.typography.subhead.copy(
                    color = AppThemeParam.colors.textHeadline.transformForEnabled(uiState.enabled),
                ),
                keyboardOptions = uiState.keyboardOptions,
                keyboardActions = uiState.keyboardActions,
                singleLine = false,
                maxLines = Int.MAX_VALUE,
                minLines = 1,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(AppThemeParam.colors.textPrimary),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = uiState.text,
                        innerTextField = innerTextField,
                        enabled = uiState.enabled,
                        singleLine = false,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = uiState.isError,
                        placeholder = {
                            Text(
                                modifier = Modifier
                                    .align(Alignment.End)
                                    .testTagAndId("TextArea.Placeholder.Text"),
                                text = uiState.placeholder,
                                color = AppThemeParam.colors.textSecondary.transformForEnabled(
                                    uiState.enabled,
                                ),
                                textAlign = TextAlign.Start,
                                style = AppThemeParam.typography.subhead,
                            )
                        },
                        contentPadding = PaddingValues(0.dp),
                        colors = TextFieldDefaults.colors(
                            disabledTextColor = AppThemeParam.colors.textHeadline.transformForEnabled(enabled = false),
                            focusedTextColor = AppThemeParam.colors.textHeadline,
                            cursorColor = AppThemeParam.colors.textPrimary,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            errorContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent
                        )
                    )
                },
            )

            // Inside apply, text and maxLength resolve to the state's own properties, so the
            // counter reflects the stored text rather than any rejected edit.
            uiState.apply {
                // With a null maxLength no counter is drawn, and the length check above accepts
                // any input.
                if (maxLength != null) {
                    // The counter shows the current length over the limit, for example "7/200".
                    // Because oversized edits never reach onTextChanged, it stays at or below the
                    // limit as long as the incoming text already does.
                    Text(
                        modifier = Modifier
                            .align(Alignment.End)
                            .placeholder(uiState.isSkeleton, placeholderShapeForText)
                            .testTagAndId("TextArea.Counter.Text"),
                        text = "${text.length}/$maxLength",
                        color = AppThemeParam.colors.textTertiary.transformForEnabled(
                            uiState.enabled,
                        ),
                        textAlign = TextAlign.Start,
                        style = AppThemeParam.typography.caption2,
                    )
                }
            }
        }
    }
}
