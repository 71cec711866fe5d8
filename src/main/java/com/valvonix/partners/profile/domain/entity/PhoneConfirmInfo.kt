/*
 * Immutable snapshot of phone code confirmation state: send time, cooldowns, expiry, remaining
 * send and verification attempts, and current and next delivery methods.
 */
package com.valvonix.partners.profile.domain.entity

import java.util.Date

data class PhoneConfirmInfo(
    val codeSentDt: Date?,
    val attempts: Int,
    val remainingCodeSendCooldown: Int,
    val expired: Boolean,
    val otpDeliveryMethod: DeliveryMethod?,
    val nextOtpDeliveryMethod: DeliveryMethod?,
    val remainingOtpRequests: Int,
    val remainingOtpRequestsForMethod: Int,
    val remainingCodeVerificationAttempts: Int,
    val codeSendCooldown: Int,
    val codeVerificationAttempts: Int
)
