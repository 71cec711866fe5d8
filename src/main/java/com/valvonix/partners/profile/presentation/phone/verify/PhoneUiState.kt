/*
 * Holds two phone values, each raw and formatted, with their PhoneVerifyState and the verify and
 * change click callbacks for the UI.
 */
package com.valvonix.partners.profile.presentation.phone.verify

import com.valvonix.partners.profile.domain.entity.PhoneVerifyState

data class PhoneUiState(
    val phoneIdentity: String,
    val phoneIdentityFormatted: String,
    val phoneOrder: String,
    val phoneOrderFormatted: String,
    val phoneVerifyState: PhoneVerifyState,
    val onClickVerify: () -> Unit,
    val onClickChange: () -> Unit
)
