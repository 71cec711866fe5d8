/*
 * Describes the state of a phone confirmation, with Gson mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class PhoneConfirmInfoAttribute(
    @SerializedName("sent_at") val sentAt: String,
    val attempts: Int,
    @SerializedName("cooldown_time_left") val cooldownTimeLeft: Int,
    @SerializedName("remaining_code_send_cooldown") val remainingCodeSendCooldown: Int,
    @SerializedName("expired") val expired: Boolean,
    @SerializedName("otp_delivery_method") val otpDeliveryMethod: String?,
    @SerializedName("next_otp_delivery_method") val nextOtpDeliveryMethod: String?,
    @SerializedName("remaining_otp_requests") val remainingOtpRequests: Int,
    @SerializedName("remaining_otp_requests_for_method") val remainingOtpRequestsForMethod: Int,
    @SerializedName("remaining_code_verification_attempts") val remainingCodeVerificationAttempts: Int
)
