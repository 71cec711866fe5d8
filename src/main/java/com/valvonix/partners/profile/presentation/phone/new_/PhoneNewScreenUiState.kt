/*
 * Immutable screen state that pairs the phone-entry values and flags to display with the callbacks
 * the screen invokes.
 */
package com.valvonix.partners.profile.presentation.phone.new_

/**
 * Being a data class, copy() can change single fields and keep the callbacks.
 */
data class PhoneNewScreenUiState(
    val isShowInvalidPhoneNumberError: Boolean,
    val phone: String,
    val isPhoneValid: Boolean,
    val isBtnSendLoading: Boolean,
    val enabled: Boolean,

    val countryCodeISO: String,
    val oldCountryCodeISO: String,

    val onBack: () -> Unit,
    val onPhoneChanged: (String, Boolean)->Unit,
    val onCountryCodeChanged: (String)->Unit,
    val onClickSend: () -> Unit,
)
