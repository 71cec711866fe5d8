/*
 * Draws a single-line text input from one InputUiState: a rounded, bordered box holding a
 * BasicTextField, with optional supporting text below it. The field's Material decoration box adds
 * a floating label, a placeholder and trailing icons. Two pieces of local state drive the look: a
 * focus flag sets the border color and decides when the label shows, and a password-visible flag
 * picks the visual transformation and the eye icon. Colors come from AppThemeParam, and most are
 * passed through transformForEnabled with the enabled flag. The text field can be forced to
 * left-to-right, while the label and placeholder keep the surrounding layout direction.
 */
package com.valvonix.uikit.design_system.view.input

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.LocalAutofillHighlightColor
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.utils.testTagAndId

/**
 * The state is hoisted: the field shows uiState.text and reports edits through
 * uiState.onValueChange, so typed text appears only after the caller puts it back into uiState.
 */
@Composable
fun Input(uiState: InputUiState) {
    // Remembered with no key, so it lasts across recompositions but resets if Input leaves the
    // composition. Only onFocusChanged on the text field writes it; the border color and the label
    // rule read it.
    val focused = remember { mutableStateOf(false) }

    // The caller's modifier and paddingValues wrap everything, and the 4.dp spacing separates the
    // box from the supporting text.
    Column(
        modifier = uiState.modifier.padding(uiState.paddingValues),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifier order matters: the border is drawn at the outer edge, then a 0.5.dp inset, then
        // the fixed height, then the background inside the inset. For InputSize.L the content area
        // is 48.dp and the box is 49.dp tall including the inset, so the background never covers
        // the border.
        Box(
            modifier = Modifier.fillMaxWidth()
                .border(
                    0.5.dp,
                    if (uiState.isError) {
                        AppThemeParam.colors.accentNegative.transformForEnabled(uiState.enabled)
                    } else if (focused.value) {
                        AppThemeParam.colors.strokeSecondary
                    } else {
                        AppThemeParam.colors.strokePrimary
                            .transformForEnabled(uiState.enabled)
                    },
                    RoundedCornerShape(12.dp),
                )
                .padding(0.5.dp)
                .height(
                    when (uiState.size) {
                        InputSize.L -> 48.dp
                        InputSize.XL -> 56.dp
                    },
                )
                .background(
                    AppThemeParam.colors.backgroundPrimaryElevated,
                    RoundedCornerShape(12.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Centred in the box with 16.dp start and 8.dp end padding. This Row holds only the
            // text field, and the trailing icons sit inside its decoration box.
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            ) {
                val source = remember { MutableInteractionSource() }
                // A caller-supplied FocusRequester is used directly so the caller can move focus
                // into this field. Otherwise a local one is created. Keying on
                // uiState.focusRequester rebuilds the value only when the supplied requester
                // changes.
                val focusRequester = remember(uiState.focusRequester) {
                    uiState.focusRequester ?: FocusRequester()
                }
                // Despite its name, this decides whether the floating label is shown. It needs a
                // non-empty label plus either some text or focus. For example, label "Email" with
                // empty text and no focus gives false, so only the placeholder appears.
                val isFocused = uiState.label.isNotEmpty() &&
                    (uiState.text.isNotEmpty() || focused.value)
                // Starts as true for non-password fields and false for password fields. It is
                // remembered without a key, so a later change to isPassword does not reset it.
                val passwordVisible = remember {
                    mutableStateOf(
                        !uiState.isPassword,
                    )
                }
                val currentLayoutDirection = LocalLayoutDirection.current
                // isTextLtrAlways forces left-to-right only for the text field. The ambient
                // direction is captured first so the label and placeholder can get it back.
                val layoutDirection = if (uiState.isTextLtrAlways) {
                    LayoutDirection.Ltr
                } else {
                    currentLayoutDirection
                }

                // Autofill hints for login and password fields
                val authFillModifier = remember {
                    when {
                        uiState is InputUiState.InputText && uiState.isUseLoginAutoFill -> {
                            Modifier.semantics {
                                // Both content types are combined so autofill can treat the field
                                // as either a username or an email.
                                contentType = ContentType.Username + ContentType.EmailAddress
                            }
                        }

                        uiState is InputUiState.InputPassword && uiState.isUsePasswordAutoFill -> {
                            Modifier.semantics { contentType = ContentType.Password }
                        }

                        uiState is InputUiState.InputPassword && uiState.isUseNewPasswordAutoFill -> {
                            Modifier.semantics { contentType = ContentType.NewPassword }
                        }

                        else -> {
                            Modifier
                        }
                    }
                }

                // Autofilled text gets a transparent highlight, so filled fields keep the normal
                // background.
                CompositionLocalProvider(
                    LocalAutofillHighlightColor provides Color.Transparent,
                ) {
                    CompositionLocalProvider(
                        LocalLayoutDirection provides layoutDirection,
                    ) {
                        // The weight makes the field take the Row's full width inside its padding.
                        // onFocusChanged updates the local flag first and then forwards the same
                        // value to the caller.
                        val modifier = Modifier.weight(
                            1f,
                            fill = true,
                        ).padding(vertical = 4.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged { focused.value = it.isFocused; uiState.onFocusChange(it.isFocused) }
                            .then(authFillModifier)

                        // The decoration box gets VisualTransformation.None, so its label and
                        // placeholder decisions use the raw uiState.text rather than the masked
                        // text.
                        BasicTextField(
                            value = uiState.text,
                            onValueChange = uiState.onValueChange,
                            enabled = uiState.enabled,
                            readOnly = uiState.readOnly,
                            textStyle = AppThemeParam.typography.body,
                            modifier = modifier,
                            keyboardActions = uiState.keyboardActions,
                            keyboardOptions = uiState.keyboardOptions,
                            singleLine = true,
                            maxLines = 1,
                            visualTransformation = uiState.visualTransformation ?: if (!uiState.isPassword) {
                                // An explicit uiState.visualTransformation overrides everything.
                                // Without one, non-password fields show raw text and password
                                // fields mask it until passwordVisible is true.
                                VisualTransformation.None
                            } else {
                                if (passwordVisible.value)
                                    VisualTransformation.None else PasswordVisualTransformation()
                            },
                            interactionSource = source,
                            cursorBrush = SolidColor(
                                if (uiState.isError) AppThemeParam.colors.accentNegative
                                else AppThemeParam.colors.accentLink
                                    .transformForEnabled(uiState.enabled),
                            ),
                            decorationBox = { innerTextField ->
                                TextFieldDefaults.DecorationBox(
                                    value = uiState.text,
                                    innerTextField = innerTextField,
                                    enabled = uiState.enabled,
                                    singleLine = true,
                                    visualTransformation = VisualTransformation.None,
                                    interactionSource = source,
                                    isError = uiState.isError,
                                    placeholder = uiState.placeholder.takeIf { it.isNotEmpty() }?.let { placeholder ->
                                        {
                                            // The placeholder slot is null when the placeholder
                                            // string is empty. When it is filled, the ambient
                                            // layout direction is restored so the hint aligns like
                                            // the rest of the screen.
                                            CompositionLocalProvider(
                                                LocalLayoutDirection provides currentLayoutDirection,
                                            ) {
                                                Label(
                                                    text = placeholder,
                                                    style = AppThemeParam.typography.body,
                                                    modifier = Modifier.testTagAndId(
                                                        "Input.Placeholder.Text",
                                                    ),
                                                )
                                            }
                                        }
                                    },
                                    label = if (isFocused) {
                                        {
                                            // The label uses the smaller caption1 style and is
                                            // only passed while isFocused is true. Otherwise the
                                            // slot is null and the decoration box draws no label.
                                            CompositionLocalProvider(
                                                LocalLayoutDirection provides currentLayoutDirection,
                                            ) {
                                                Label(
                                                    text = uiState.label,
                                                    style = AppThemeParam.typography.caption1,
                                                    modifier = Modifier.fillMaxWidth().testTagAndId(
                                                        "Input.Label.Text",
                                                    ),
                                                )
                                            }
                                        }
                                    } else null,
                                    trailingIcon = {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // The custom icon comes before the password eye, so
                                            // both can show side by side. If onClickTrailIcon is
                                            // null, tapping the icon does nothing.
                                            uiState.trailIconResId?.let { icon ->
                                                TrailingIcon(
                                                    icon = icon,
                                                    onClick = { uiState.onClickTrailIcon?.invoke() },
                                                    contentDescription = null,
                                                    uiState = uiState,
                                                )
                                            }

                                            // The icon shows the action a tap performs: ic_eye_off
                                            // while the text is visible, ic_eye while it is
                                            // masked. A tap flips the flag first, then reports the
                                            // new value. For example, masked → tap → visible, and
                                            // the callback receives true.
                                            if (uiState.isPassword) {
                                                TrailingIcon(
                                                    icon = if (passwordVisible.value) {
                                                        R.drawable.ic_eye_off
                                                    } else {
                                                        R.drawable.ic_eye
                                                    },
                                                    onClick = {
                                                        passwordVisible.value = !passwordVisible.value
                                                        uiState.onClickShowPassword?.invoke(passwordVisible.value)
                                                    },
                                                    contentDescription = if (passwordVisible.value) {
                                                        // Like the icon, the description names the action a
                                                        // tap will perform.
                                                        stringResource(R.string.cd_password_hide)
                                                    } else {
                                                        stringResource(R.string.cd_password_show)
                                                    },
                                                    uiState = uiState,
                                                )
                                            }
                                        }
                                    },
                                    contentPadding = PaddingValues(0.dp),
                                )
                            },
                        )
                    }
                }
            }
        }

        // Appears below the box, separated by the Column's 4.dp spacing.
        SupportingText(uiState)
    }
}

/**
 * Draws nothing when description is null. With isSkeleton set, the text is covered by the
 * text-shaped placeholder. The error color replaces the secondary color, and both go through
 * transformForEnabled.
 */
@Composable
private fun SupportingText(state: InputUiState) {
    state.description?.let { message ->
        Text(
            text = message,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .placeholder(state.isSkeleton, placeholderShapeForText)
                .testTagAndId("Input.SupportingText.Text"),
            textAlign = TextAlign.Start,
            style = AppThemeParam.typography.caption1,
            color = (
                if (state.isError) {
                    AppThemeParam.colors.accentNegative
                } else {
                    AppThemeParam.colors.textSecondary
                }
                ).transformForEnabled(state.enabled),
        )
    }
}

/**
 * Declared on RowScope so it can align itself vertically inside the decoration box's Row. Padding
 * comes before size, giving a 20.dp button inside 10.dp of padding. When uiState is disabled, the
 * button ignores clicks and its tint goes through transformForEnabled.
 */
@Composable
internal fun RowScope.TrailingIcon(
    uiState: InputUiState,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    contentDescription: String?,
) {
    IconButton(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(all = 10.dp)
            .size(20.dp)
            .testTagAndId("Input.TrailingIcon"),
        onClick = onClick,
        enabled = uiState.enabled,
    ) {
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(icon),
            contentDescription = contentDescription,
            tint = (
                if (uiState.isError) {
                    AppThemeParam.colors.accentNegative
                } else {
                    AppThemeParam.colors.iconsTertiary
                }
                ).transformForEnabled(uiState.enabled),
        )
    }
}

/**
 * A single line, ellipsized, full width. The caller's modifier is applied first, and the
 * "Input.Label.Text" tag is always added after it, including for the placeholder.
 */
@Composable
internal fun Label(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
) {
    Text(
        modifier = modifier.fillMaxWidth().testTagAndId("Input.Label.Text"),
        text = text,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
