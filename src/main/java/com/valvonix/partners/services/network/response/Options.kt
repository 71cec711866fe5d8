/*
 * Carries one-time-code sending and verification state; every field is nullable, so keys missing
 * from the JSON leave fields null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("otp_sent")
    val isOtpSent: Boolean?,
    @SerializedName("phone_mask")
    val phoneMask: String?,
    @SerializedName("remaining_sendings")
    val remainingSendings: Int?,
    @SerializedName("sending_cooldown_remaining")
    val sendingCooldownRemaining: Float?,
    @SerializedName("sending_cooldown_until")
    val sendingCooldownUntil: String?,
    @SerializedName("code_expires_at")
    val codeExpiresAt: String?,
    @SerializedName("remaining_verifications")
    val remainingVerifications: Int?,
    val validation: Validation?
)
