/*
 * Workflow id, strategy and URLs returned when TOTP setup begins.
 */
package com.valvonix.partners.mfa.domain.entity

data class CreateTotpMfaBeginData(
    val workFlowId: String,
    val strategy: String,
    val mfaUrl: String?,
    val credentialsUrl: String
)
