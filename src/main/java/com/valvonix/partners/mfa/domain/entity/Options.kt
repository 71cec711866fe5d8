/*
 * Snapshot of one-time-code state: whether a code was sent, masked phone, expiry, remaining
 * verifications and sendings, and cooldown, plus a required Validation.
 */
package com.valvonix.partners.mfa.domain.entity

import java.util.Date

data class Options(
    val isOtpSent: Boolean,
    val phoneMask: String?,
    val codeExpiresAt: Date?,
    val remainingVerifications: Int,
    val remainingSendings: Int,
    val sendingCooldownRemaining: Int?,
    val sendingCooldownUntil: Date?,
    val validation: Validation
)
