/*
 * Provides a ready-made sample state; JvmName fixes the generated Java class name as
 * PhoneNewScreenUiStateKt.
 */
@file:JvmName("PhoneNewScreenUiStateKt")

package com.valvonix.partners.profile.presentation.phone.new_

/**
 * Every callback is a no-op, so triggering actions on this state has no effect.
 */
val testPhoneNewScreenUiState = PhoneNewScreenUiState(
    isShowInvalidPhoneNumberError = false,
    phone = "9111234567",
    isPhoneValid = true,
    isBtnSendLoading = false,
    enabled = true,
    countryCodeISO = "",
    oldCountryCodeISO = "",
    onBack = {},
    onPhoneChanged = { _, _ -> },
    onCountryCodeChanged = {},
    onClickSend = {}
)
