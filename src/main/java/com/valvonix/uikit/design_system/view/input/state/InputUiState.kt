/*
 * Holds everything a design-system text input needs as one immutable value, split into four
 * data-class variants under a sealed base. Each variant takes from its caller only the settings
 * that make sense for it and fixes the rest in the base constructor call: which trailing icon
 * shows and what tapping it calls, whether the field is a password, and whether text is forced
 * left-to-right. Code that receives an InputUiState can read every base property the same way. An
 * exhaustive when over the sealed type reaches the values kept only on a variant, such as the
 * autofill flags or the password-visibility callback. Every property is a val, so a changed state
 * comes from copy or from building a new variant.
 */
package com.valvonix.uikit.design_system.view.input.state

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R

/**
 * Shared state for the design-system text input. Each subclass overrides only the properties a
 * caller may set and passes fixed values for the rest to this constructor. Those fixed values live
 * outside the subclass's data-class equals, hashCode and copy, but since they never vary per
 * subclass they cannot make two equal instances differ. text, onValueChange and onFocusChange have
 * no default here; the subclasses give onFocusChange a no-op default. Lambdas compare by
 * reference, so two states built with fresh lambdas are not equal.
 */
sealed class InputUiState(
    open val text: String,
    open val onValueChange: (String) -> Unit,
    open val paddingValues: PaddingValues = PaddingValues(0.dp),
    open val label: String = "",
    open val placeholder: String = "",
    open val description: String? = null,
    open val enabled: Boolean = true,
    open val readOnly: Boolean = false,
    open val isSkeleton: Boolean = false,
    open val isError: Boolean = false,
    open val isPassword: Boolean = false,
    open val keyboardActions: KeyboardActions = KeyboardActions.Default,
    open val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    open val focusRequester: FocusRequester? = null,
    open val size: InputSize = InputSize.L,
    @DrawableRes open val trailIconResId: Int? = null,
    open val onClickTrailIcon: (() -> Unit)? = null,
    open val visualTransformation: VisualTransformation? = null,
    open val isTextLtrAlways: Boolean = false,
    open val onFocusChange: (Boolean) -> Unit,
    open val onClickShowPassword: ((Boolean) -> Unit)? = null,
    open val endInputContent: @Composable (() -> Unit)? = null,
    open val modifier: Modifier = Modifier,
) {

    /**
     * Plain field with no trailing icon, and the only variant that lets the caller set readOnly,
     * visualTransformation, isTextLtrAlways and endInputContent; the other three fix these in
     * their base constructor call. isUseLoginAutoFill is not forwarded to the base, so it can only
     * be read after a cast or a when match on InputText. For example, InputText(text = "a",
     * onValueChange = {}, readOnly = true) yields enabled true and readOnly true, with
     * trailIconResId null, isSkeleton false and isPassword false.
     */
    data class InputText(
        override val text: String,
        override val onValueChange: (String) -> Unit,
        override val paddingValues: PaddingValues = PaddingValues(0.dp),
        override val label: String = "",
        override val placeholder: String = "",
        override val description: String? = null,
        override val keyboardActions: KeyboardActions = KeyboardActions.Default,
        override val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        override val focusRequester: FocusRequester? = null,
        override val size: InputSize = InputSize.L,
        override val isError: Boolean = false,
        override val enabled: Boolean = true,
        override val readOnly: Boolean = false,
        override val visualTransformation: VisualTransformation? = null,
        override val isTextLtrAlways: Boolean = false,
        override val onFocusChange: (Boolean) -> Unit = { _: Boolean -> },
        val isUseLoginAutoFill: Boolean = false,
        override val endInputContent: @Composable (() -> Unit)? = null,
        override val modifier: Modifier = Modifier,
    ): InputUiState(
        text = text,
        onValueChange = onValueChange,
        paddingValues = paddingValues,
        label = label,
        placeholder = placeholder,
        description = description,
        enabled = enabled,
        readOnly = readOnly,
        isSkeleton = false,
        isError = isError,
        trailIconResId = null,
        onClickTrailIcon = null,
        isPassword = false,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        focusRequester = focusRequester,
        size = size,
        visualTransformation = visualTransformation,
        isTextLtrAlways = isTextLtrAlways,
        onFocusChange = onFocusChange,
        onClickShowPassword = null,
        endInputContent = endInputContent,
        modifier = modifier,
    )

    /**
     * Field with a clear icon: the base trailIconResId is always ic_ds_cross_circle and
     * onClickTrailIcon is the caller's onClickClose, so tapping the icon runs onClickClose.
     * Whether the text is then cleared depends on that lambda, since nothing here changes text.
     * onClickClose is a required parameter and a data-class property, so two states holding
     * different close lambda references are not equal. readOnly is fixed false,
     * visualTransformation is null and there is no end content.
     */
    data class InputTextClose(
        override val text: String,
        override val onValueChange: (String) -> Unit,
        val onClickClose: () -> Unit,
        override val paddingValues: PaddingValues = PaddingValues(0.dp),
        override val label: String = "",
        override val placeholder: String = "",
        override val description: String? = null,
        override val keyboardActions: KeyboardActions = KeyboardActions.Default,
        override val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        override val focusRequester: FocusRequester? = null,
        override val size: InputSize = InputSize.L,
        override val isError: Boolean = false,
        override val enabled: Boolean = true,
        override val onFocusChange: (Boolean) -> Unit = { _: Boolean -> },
        override val modifier: Modifier = Modifier,
    ): InputUiState(
        text = text,
        onValueChange = onValueChange,
        paddingValues = paddingValues,
        label = label,
        placeholder = placeholder,
        description = description,
        enabled = enabled,
        readOnly = false,
        isSkeleton = false,
        isError = isError,
        trailIconResId = R.drawable.ic_ds_cross_circle,
        onClickTrailIcon = onClickClose,
        isPassword = false,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        focusRequester = focusRequester,
        size = size,
        isTextLtrAlways = false,
        onFocusChange = onFocusChange,
        visualTransformation = null,
        onClickShowPassword = null,
        endInputContent = null,
        modifier = modifier,
    )

    /**
     * Same shape as InputTextClose, but the icon is ic_ds_warning_circle and tapping it runs
     * onClickInfo instead. The typed text stays editable and onValueChange is forwarded unchanged,
     * so the icon only triggers the callback. The caller cannot set visualTransformation or
     * isTextLtrAlways, so the first stays null and the second false for this variant.
     */
    data class InputTextInfo(
        override val text: String,
        override val onValueChange: (String) -> Unit,
        val onClickInfo: () -> Unit,
        override val paddingValues: PaddingValues = PaddingValues(0.dp),
        override val label: String = "",
        override val placeholder: String = "",
        override val description: String? = null,
        override val keyboardActions: KeyboardActions = KeyboardActions.Default,
        override val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        override val focusRequester: FocusRequester? = null,
        override val size: InputSize = InputSize.L,
        override val isError: Boolean = false,
        override val enabled: Boolean = true,
        override val onFocusChange: (Boolean) -> Unit = { _: Boolean -> },
        override val modifier: Modifier = Modifier,
    ): InputUiState(
        text = text,
        onValueChange = onValueChange,
        paddingValues = paddingValues,
        label = label,
        placeholder = placeholder,
        description = description,
        enabled = enabled,
        readOnly = false,
        isSkeleton = false,
        isError = isError,
        trailIconResId = R.drawable.ic_ds_warning_circle,
        onClickTrailIcon = onClickInfo,
        isPassword = false,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        focusRequester = focusRequester,
        size = size,
        visualTransformation = null,
        isTextLtrAlways = false,
        onFocusChange = onFocusChange,
        onClickShowPassword = null,
        endInputContent = null,
        modifier = modifier,
    )

    /**
     * Password field: isPassword is fixed true and isTextLtrAlways true, so the base view of this
     * state always reports a left-to-right password input, and no trailing icon resource is set.
     * The keyboardOptions default asks for KeyboardType.Password. A caller who passes their own
     * KeyboardOptions replaces it whole, so KeyboardOptions(imeAction = ImeAction.Done) loses
     * KeyboardType.Password unless keyboardType is also given. onChangeVisiblePassword,
     * isUsePasswordAutoFill and isUseNewPasswordAutoFill stay on this subclass only, so readers
     * must match InputPassword to see them. Both autofill flags default to false.
     */
    data class InputPassword(
        override val text: String,
        override val onValueChange: (String) -> Unit,
        override val paddingValues: PaddingValues = PaddingValues(0.dp),
        override val label: String = "",
        override val placeholder: String = "",
        override val description: String? = null,
        override val keyboardActions: KeyboardActions = KeyboardActions.Default,
        override val keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        override val focusRequester: FocusRequester? = null,
        override val size: InputSize = InputSize.L,
        override val isError: Boolean = false,
        override val enabled: Boolean = true,
        override val onFocusChange: (Boolean) -> Unit = { _: Boolean -> },
        val onChangeVisiblePassword: (Boolean) -> Unit = { _: Boolean -> },
        override val onClickShowPassword: ((Boolean) -> Unit)? = null,
        val isUsePasswordAutoFill: Boolean = false,
        val isUseNewPasswordAutoFill: Boolean = false,
        override val modifier: Modifier = Modifier,
    ): InputUiState(
        text = text,
        onValueChange = onValueChange,
        paddingValues = paddingValues,
        label = label,
        placeholder = "",
        description = description,
        enabled = enabled,
        readOnly = false,
        isSkeleton = false,
        isError = isError,
        trailIconResId = null,
        onClickTrailIcon = null,
        isPassword = true,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        focusRequester = focusRequester,
        size = size,
        visualTransformation = null,
        isTextLtrAlways = true,
        onFocusChange = onFocusChange,
        endInputContent = null,
        modifier = modifier,
    )
}
