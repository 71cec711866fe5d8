/*
 * Defines fixed sample states for the phone-confirmation screen, covering code delivery by SMS, by
 * phone call, and a phone-call variant that swaps the resend button for a support card. Every
 * callback is a no-op lambda, so the samples display data but react to nothing. The third sample
 * is derived from the second with copy, so edits to the phone sample carry over to it.
 */
package com.valvonix.partners.profile.presentation.phone.confirm

import com.valvonix.partners.profile.domain.entity.DeliveryMethod
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Resend is DISABLE while its title shows a countdown. The four pin cells start empty and not in
 * error.
 */
val testPhoneConfirmScreenUiStateSms = PhoneConfirmScreenUiState(
    isLoading = false,
    isRefresh = false,
    isSkeleton = false,
    isError = false,
    deliveryMethod = DeliveryMethod.SMS,
    subtitle = "Enter the code from SMS",
    message = null,
    pinCodeMap = mapOf(1 to "", 2 to "", 3 to "", 4 to ""),
    pinViewEnabled = true,
    pinViewIsError = false,
    confirmCodeAttemptsText = "You have 4 attempts left\nIf you didn't receive the text message, tap the «Call» button after 58 seconds.",
    btnResendUiState = BtnResendUiState(
        title = "Resend (00:59)",
        btnState = ButtonState.DISABLE,
        onClick = {}
    ),
    isShowSupportCard = false,
    onBack = {},
    onPinEnter = {},
    onChangePin = {},
    onClickChat = {},
    onClickReload = {}
)

/**
 * Unlike the SMS sample, pinViewIsError is true while every cell is empty, and resend is in
 * DEFAULT state.
 */
val testPhoneConfirmScreenUiStatePhone = PhoneConfirmScreenUiState(
    isLoading = false,
    isRefresh = false,
    isSkeleton = false,
    isError = false,
    deliveryMethod = DeliveryMethod.PHONE,
    subtitle = "Please enter the last 4 digits of the incoming phone number",
    message = "The call is toll-free, and you don't need to answer it.",
    pinCodeMap = mapOf(1 to "", 2 to "", 3 to "", 4 to ""),
    pinViewEnabled = true,
    pinViewIsError = true,

    confirmCodeAttemptsText = "Attempts left: 4",
    btnResendUiState = BtnResendUiState(
        title = "Resend",
        btnState = ButtonState.DEFAULT,
        onClick = {}
    ),
    isShowSupportCard = false,
    onBack = {},
    onPinEnter = {},
    onChangePin = {},
    onClickChat = {},
    onClickReload = {}
)

/**
 * Only these two fields differ from the phone sample. A null btnResendUiState carries no resend
 * button data.
 */
val testPhoneConfirmScreenUiStatePhoneSupport = testPhoneConfirmScreenUiStatePhone.copy(
    btnResendUiState = null,
    isShowSupportCard = true
)
