package com.valvonix.partners.profile.presentation.email.verify

import com.valvonix.partners.profile.domain.entity.EmailVerifyState

/**
 * emailUiState is nullable, and no rule here ties its absence to isSkeleton.
 */
data class EmailVerifyScreenUiState(
    val isSkeleton: Boolean,
    val emailUiState: EmailUiState?,
    val onBack: () -> Unit
)

/**
 * Only the field matching the state holds an address and the other stays empty. The callbacks do
 * nothing, so input never changes these fixtures.
 */
val testEmailUiStateOrder = EmailUiState(
    identityEmail = "",
    orderEmail = "test@mail.example",
    state = EmailVerifyState.ORDER,
    isErrorVisible = false,
    onIdentityEmailChange = {},
    onOrderEmailChange = {},
)

val testEmailUiStateIdentity = EmailUiState(
    identityEmail = "test@mail.example",
    orderEmail = "",
    state = EmailVerifyState.IDENTITY,
    isErrorVisible = false,
    onIdentityEmailChange = {},
    onOrderEmailChange = {},
)

/**
 * The two addresses differ, so each field shows its own value.
 */
val testEmailUiStateIdentityAndOrder = EmailUiState(
    identityEmail = "test@mail.example",
    orderEmail = "test123@mail.example",
    state = EmailVerifyState.IDENTITY_AND_ORDER,
    isErrorVisible = false,
    onIdentityEmailChange = {},
    onOrderEmailChange = {},
)

val testEmailVerifyScreenUiStateIdentity = EmailVerifyScreenUiState(
    isLoading = false,
    emailUiState = testEmailUiStateIdentity,
    onContinueClicked = {},
)

val testEmailVerifyScreenUiStateIdentityAndOrder = EmailVerifyScreenUiState(
    isLoading = false,
    emailUiState = testEmailUiStateIdentityAndOrder,
    onContinueClicked = {},
)
