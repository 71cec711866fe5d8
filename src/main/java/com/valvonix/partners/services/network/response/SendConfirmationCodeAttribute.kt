/*
 * Gson model of the attributes returned after a confirmation code is sent, with snake_case JSON
 * keys mapped to camelCase properties.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

/**
 * Carries the send time, the delivery method, and the server's remaining cooldown, request and
 * verification-attempt counts.
 */
data class SendConfirmationCodeAttribute(
    @SerializedName("code_sent_at") val codeSentAt: String,
    val attempts: Int,
    @SerializedName("remaining_code_send_cooldown") val remainingCodeSendCooldown: Int,
    @SerializedName("otp_delivery_method") val otpDeliveryMethod: String,
    @SerializedName("remaining_otp_requests") val remainingOtpRequests: Int,
    @SerializedName("remaining_otp_requests_for_method") val remainingOtpRequestsForMethod: Int,
    @SerializedName("remaining_code_verification_attempts") val remainingCodeVerificationAttempts: Int,
)
