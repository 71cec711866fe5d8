package com.valvonix.partners.profile.presentation.phone.verify

import com.valvonix.partners.profile.domain.entity.PhoneVerifyState

/**
 * Fixture for the ORDER state: only the order number is set and both identity fields are empty.
 * The Int fields hold the formatted display form of the raw digits.
 */
val testPhoneUiStateOrder = PhoneUiState(
    phoneIdentity = "",
    phoneIdentityInt = "",
    phoneOrder = "79111234567",
    phoneOrderInt = "+7 911 123 45 67",
    phoneVerifyState = PhoneVerifyState.ORDER,
    identityAction = {},
    orderAction = {},
)

val testPhoneUiStateIdentity = PhoneUiState(
    phoneIdentity = "79111234567",
    phoneIdentityInt = "+7 911 123 45 67",
    phoneOrder = "",
    phoneOrderInt = "",
    phoneVerifyState = PhoneVerifyState.IDENTITY,
    identityAction = {},
    orderAction = {},
)

/**
 * The two numbers differ in their last digits, so identity and order can be told apart when both
 * are shown.
 */
val testPhoneUiStateIdentityAndOrder = PhoneUiState(
    phoneIdentity = "79111234500",
    phoneIdentityInt = "+7 911 123 45 00",
    phoneOrder = "79111234599",
    phoneOrderInt = "+7 911 123 45 99",
    phoneVerifyState = PhoneVerifyState.IDENTITY_AND_ORDER,
    identityAction = {},
    orderAction = {},
)

/**
 * Screen fixtures use loading = false with a non-null phoneUiState, matching the state after the
 * first Phone arrives.
 */
val testPhoneVerifyScreenUiStateOrder = PhoneVerifyScreenUiState(
    loading = false,
    phoneUiState = testPhoneUiStateOrder,
    identityAction = {},
)

val testPhoneVerifyScreenUiStateIdentity = PhoneVerifyScreenUiState(
    loading = false,
    phoneUiState = testPhoneUiStateIdentity,
    identityAction = {},
)

val testPhoneVerifyScreenUiStateIdentityAndOrder = PhoneVerifyScreenUiState(
    loading = false,
    phoneUiState = testPhoneUiStateIdentityAndOrder,
    identityAction = {},
)
