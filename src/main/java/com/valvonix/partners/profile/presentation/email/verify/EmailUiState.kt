/*
 * Bundles both email addresses, their verify state, the verify button's loading flag and the click
 * callbacks for one email section.
 */
package com.valvonix.partners.profile.presentation.email.verify

import com.valvonix.partners.profile.domain.entity.EmailVerifyState

data class EmailUiState(
    val emailIdentity: String,
    val emailOrder: String,
    val emailVerifyState: EmailVerifyState,
    val isLoadingBtnVerify: Boolean,
    val onClickVerify: () -> Unit,
    val onClickChange: () -> Unit,
)
