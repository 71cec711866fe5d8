/*
 * Maps the JSON key verification_url onto mfaUrl through Gson's SerializedName annotation.
 */
package com.valvonix.partners.mfa.domain.entity

import com.google.gson.annotations.SerializedName

data class PhoneVerificationBeginResponseAttr(
    @SerializedName("verification_url")
    val mfaUrl: String
)
