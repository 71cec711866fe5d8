/*
 * Collects the MFA screen's user-event callbacks in one value, so UI code can call handlers
 * without knowing how they are implemented.
 */
package com.valvonix.partners.mfa.presentation

data class MfaScreenActions(
    val onBack: () -> Unit,
    val onPinEnter: (String) -> Unit,
    val onChangePin: (Map<Int, String>) -> Unit,
    val onClickWhyText: () -> Unit,
    val onClickSupportCard: () -> Unit,
    val executeMfaUrl: (String) -> Unit,
)
