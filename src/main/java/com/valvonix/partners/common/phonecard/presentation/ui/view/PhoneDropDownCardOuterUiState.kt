/*
 * Holds the caller-controlled inputs: the enabled and error flags, optional next-focus and size
 * settings, and callbacks for phone, country-code and focus changes.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.view

import com.valvonix.uikit.design_system.view.phone_drop_down.state.PhoneDropDownSize

data class PhoneDropDownCardOuterUiState(
    val enabled: Boolean,
    val isShowInvalidPhoneNumberError: Boolean,
    val isShowPhoneNumberError: Boolean,
    val isShowNextFocus: Boolean = false,
    val size: PhoneDropDownSize = PhoneDropDownSize.XL,
    val onPhoneChanged: (String, Boolean) -> Unit,
    val onCountryCodeChanged: (String) -> Unit,
    val onFocusChange: (Boolean) -> Unit = {},
)
