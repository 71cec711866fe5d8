/*
 * Sample UI states for the phone verification screen, one for each of the ORDER, IDENTITY and
 * IDENTITY_AND_ORDER verify states, with no-op callbacks. A field the state does not use is left
 * as an empty string. Each screen-level sample wraps the matching phone sample with isSkeleton
 * false, so it shows loaded content and not the skeleton.
 */
package com.valvonix.partners.profile.presentation.phone.verify

import com.valvonix.partners.profile.domain.entity.PhoneVerifyState

val testPhoneUiStateOrder = PhoneUiState(
    phoneIdentity = "",
    phoneIdentityFormatted = "",
    phoneOrder = "79111234567",
    phoneOrderFormatted = "+7 911 123 45 67",
    phoneVerifyState = PhoneVerifyState.ORDER,
    onClickVerify = {},
    onClickChange = {},
)

val testPhoneUiStateIdentity = PhoneUiState(
    phoneIdentity = "79111234567",
    phoneIdentityFormatted = "+7 911 123 45 67",
    phoneOrder = "",
    phoneOrderFormatted = "",
    phoneVerifyState = PhoneVerifyState.IDENTITY,
    onClickVerify = {},
    onClickChange = {},
)

/**
 * Uses two different numbers, so the identity phone and the order phone can be told apart when
 * both are shown.
 */
val testPhoneUiStateIdentityAndOrder = PhoneUiState(
    phoneIdentity = "79111234500",
    phoneIdentityFormatted = "+7 911 123 45 00",
    phoneOrder = "79111234599",
    phoneOrderFormatted = "+7 911 123 45 99",
    phoneVerifyState = PhoneVerifyState.IDENTITY_AND_ORDER,
    onClickVerify = {},
    onClickChange = {},
)

/**
 * Screen wrappers only set isSkeleton and onBack around one phone sample each.
 */
val testPhoneVerifyScreenUiStateOrder = PhoneVerifyScreenUiState(
    isSkeleton = false,
    phoneUiState = testPhoneUiStateOrder,
    onBack = {},
)

val testPhoneVerifyScreenUiStateIdentity = PhoneVerifyScreenUiState(
    isSkeleton = false,
    phoneUiState = testPhoneUiStateIdentity,
    onBack = {},
)

val testPhoneVerifyScreenUiStateIdentityAndOrder = PhoneVerifyScreenUiState(
    isSkeleton = false,
    phoneUiState = testPhoneUiStateIdentityAndOrder,
    onBack = {},
)
