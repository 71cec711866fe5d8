/*
 * Describes what the two-factor enable screen renders and which callbacks it fires, as one
 * immutable data-class snapshot whose copy() yields updated states.
 */
package com.valvonix.partners.two_fa.presentation.enable2fa

import com.valvonix.partners.two_fa.domain.entity.GenerateSecretData
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Defaults give an empty starting state: both buttons disabled, no secret data, no error, zero
 * attempts and no-op callbacks.
 */
data class Enable2FaUiState(
    val secretKey: String = "",
    val secretData: GenerateSecretData? = null,
    val btnCopyState: ButtonState = ButtonState.DISABLE,
    val btnTurnOnState: ButtonState = ButtonState.DISABLE,
    val code: String = "",
    val errorCode: String? = null,
    val countAttempts: Int = 0,
    val onBack: () -> Unit = {},
    val onCopySecretKey: () -> Unit = {},
    val onInputCode: (String) -> Unit = {},
    val onClickGoogleAuthenticator: () -> Unit = {},
    val onShowInfoBottomSheet: () -> Unit = {},
    val onEnable2fa: () -> Unit = {},
)
