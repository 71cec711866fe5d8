/*
 * Defines the screen-level state plus sample values: one email state per EmailVerifyState case
 * used here, and two screen states wrapping the identity and identity-and-order samples with no-op
 * callbacks.
 */
package com.valvonix.partners.profile.presentation.email.verify

import com.valvonix.partners.profile.domain.entity.EmailVerifyState

/**
 * emailUiState is nullable, so a screen state may carry no email section at all.
 */
data class EmailVerifyScreenUiState(
    val isSkeleton: Boolean,
    val emailUiState: EmailUiState?,
    val onBack: () -> Unit
)

/**
 * Only the order address is filled, matching ORDER; the identity address stays empty.
 */
val testEmailUiStateOrder = EmailUiState(
    emailIdentity = "",
    emailOrder = "test@mail.example",
    emailVerifyState = EmailVerifyState.ORDER,
    isLoadingBtnVerify = false,
    onClickVerify = {},
    onClickChange = {},
)

val testEmailUiStateIdentity = EmailUiState(
    emailIdentity = "test@mail.example",
    emailOrder = "",
    emailVerifyState = EmailVerifyState.IDENTITY,
    isLoadingBtnVerify = false,
    onClickVerify = {},
    onClickChange = {},
)

/**
 * The two addresses differ, so each field shows distinct text.
 */
val testEmailUiStateIdentityAndOrder = EmailUiState(
    emailIdentity = "test@mail.example",
    emailOrder = "test123@mail.example",
    emailVerifyState = EmailVerifyState.IDENTITY_AND_ORDER,
    isLoadingBtnVerify = false,
    onClickVerify = {},
    onClickChange = {},
)

val testEmailVerifyScreenUiStateIdentity = EmailVerifyScreenUiState(
    isSkeleton = false,
    emailUiState = testEmailUiStateIdentity,
    onBack = {},
)

val testEmailVerifyScreenUiStateIdentityAndOrder = EmailVerifyScreenUiState(
    isSkeleton = false,
    emailUiState = testEmailUiStateIdentityAndOrder,
    onBack = {},
)
