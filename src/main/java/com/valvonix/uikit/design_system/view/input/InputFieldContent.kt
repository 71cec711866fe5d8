/*
 * Draws the editable part of a design-system input inside the caller's Row. It shows a single-line
 * BasicTextField driven by an InputUiState, then optional end content and a trailing icon. Focus
 * changes go both to the state's callback and to the shared focusedState. The password toggle
 * flips the shared passwordHiddenState, which both the visual transformation and the icon read.
 * Because the caller owns both MutableStates, writes here recompose every reader. Border and
 * decoration drawing is handed to InputTextFieldContent with the same interaction source and
 * direction. A skeleton state disables editing as well as drawing the placeholder.
 */
package com.valvonix.uikit.design_system.view.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.utils.testTagAndId

/**
 * invoke uses RowScope modifiers through scope, so it must be called while composing the Row that
 * scope belongs to.
 */
internal class InputFieldContent(
    val state: InputUiState,
    val scope: RowScope,
    val baseModifier: Modifier,
    val requester: FocusRequester,
    val direction: LayoutDirection,
    val source: MutableInteractionSource,
    val focusedState: MutableState<Boolean>,
    val passwordHiddenState: MutableState<Boolean>,
    val showBorder: Boolean
) {
    @Composable
    operator fun invoke() {
        val inputModifier = Modifier.then(baseModifier)
        // weight and align are RowScope extensions, hence with(scope). weight(1f) lets the field
        // take whatever width the end content and trailing icon leave.
        val requesterModifier = with(scope) {
            inputModifier
                .weight(1f)
                .padding(end = 8.dp)
                .align(Alignment.CenterVertically)
        }
            .focusRequester(requester)
            .placeholder(state.isSkeleton, placeholderShapeForText)
            .testTagAndId("Input.BasicTextField")
        // Keyed on state, so one lambda is kept per state instance rather than a new one on each
        // recomposition. A new state object rebuilds it.
        val onFocusChanges = remember(state) {
            { focus: FocusState ->
                state.onFocusChange(focus.hasFocus)
                focusedState.value = focus.hasFocus
            }
        }

        BasicTextField(value = state.text,
            textStyle = AppThemeParam.typography.subhead.copy(
                color = AppThemeParam.colors.textHeadline.transformForEnabled(
                    state.enabled
                ),
                textAlign = when {
                    // When text must always read left to right, it is pinned to the left edge. In
                    // an Ltr layout Start is left. In an Rtl layout End is left, so an Rtl layout
                    // yields End.
                    state.isTextLtrAlways -> {
                        if (direction == LayoutDirection.Ltr) {
                            TextAlign.Start
                        } else TextAlign.End
                    }

                    else -> TextAlign.Start
                },
            ),
            keyboardOptions = state.keyboardOptions,
            keyboardActions = state.keyboardActions, singleLine = true, minLines = 1, maxLines = 1,
            onValueChange = state.onValueChange, modifier = requesterModifier.onFocusChanged(
                onFocusChanges
            ),
            // a true state value shows the password as plain text
            visualTransformation = state.visualTransformation ?: if (passwordHiddenState.value) {
                // A non-null state.visualTransformation always wins. Otherwise the toggle applies
                // to any field, not only ones flagged isPassword.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            }, interactionSource = source, enabled = state.enabled && !state.isSkeleton,
            readOnly = state.readOnly, cursorBrush = SolidColor(AppThemeParam.colors.textPrimary),
            decorationBox = { innerTextField: @Composable () -> Unit ->
                InputTextFieldContent(
                    state = state,
                    innerTextField = innerTextField,
                    showBorder = showBorder,
                    inputInteractionSource = source,
                    layoutDirection = direction
                )
            })
        // A disabled field hides the end content entirely rather than greying it.
        if (state.endInputContent != null && state.enabled) {
            val modifier = with(scope) { Modifier.align(Alignment.CenterVertically) }
            Box(modifier = modifier) {
                state.endInputContent?.invoke()
            }
        }
        // Password fields always get the visibility toggle, and that takes precedence over
        // trailIconResId. Otherwise an icon appears only when both trailIconResId and
        // onClickTrailIcon are non-null, which is why the !! below cannot throw.
        if (state.isPassword) {
            scope.TrailingIcon(
                icon = if (passwordHiddenState.value) R.drawable.ic_ds_visibility_of else R.drawable.ic_ds_visibility_on,
                uiState = state,
                onClick = remember(state) {
                    {
                        // The flag flips first, so the callback receives the new value. Going from
                        // false to true means the callback gets true and the text is now shown
                        // plainly.
                        passwordHiddenState.value = !passwordHiddenState.value
                        state.onClickShowPassword?.invoke(passwordHiddenState.value)
                    }
                },
                contentDescription = if (passwordHiddenState.value) {
                    "Hide password"
                } else {
                    "Show password"
                }
            )
        } else state.trailIconResId?.takeIf { state.onClickTrailIcon != null }?.let { trailIcon ->
            scope.TrailingIcon(
                icon = trailIcon,
                uiState = state,
                onClick = state.onClickTrailIcon!!,
                contentDescription = ""
            )
        }
    }
}
