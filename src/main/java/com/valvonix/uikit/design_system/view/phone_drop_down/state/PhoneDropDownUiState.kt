/*
 * Holds in one immutable value the displayed text, country code and flag URL, size, input
 * transformation, keyboard settings, error and enabled flags, and the callbacks for country-code
 * clicks, phone edits and focus changes.
 */
package com.valvonix.uikit.design_system.view.phone_drop_down.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Callers must supply the title, country code, flag URL, phone, placeholder, size, transformation,
 * code-click handler and phone-change handler. Unset fields default to zero padding, a numeric
 * keyboard, no error, no description, enabled, and a no-op focus handler. Because it is a data
 * class, a single field can be replaced with copy, such as copy(phone = newText).
 */
data class PhoneDropDownUiState(
    val paddingValues: PaddingValues = PaddingValues(0.dp),
    val title: String,
    val phoneCountryCode: String,
    val phoneCountryFlagIconUrl: String,
    val onClickPhoneCountryCode: () -> Unit,
    val phone: String,
    val onPhoneChanged: (String) -> Unit,
    val placeholder: String,
    val size: PhoneDropDownSize,
    val visualTransformation: VisualTransformation,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    val isError: Boolean = false,
    val description: String? = null,
    val enabled: Boolean = true,
    val onFocusChange: (Boolean) -> Unit = { },
)
