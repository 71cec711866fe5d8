/*
 * Holds the code send cooldown and the verification attempt count, read from snake_case keys.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class PhoneConfirmInfoMeta(
    @SerializedName("code_send_cooldown") val codeSendCooldown: Int,
    @SerializedName("code_verification_attempts") val codeVerificationAttempts: Int
)
