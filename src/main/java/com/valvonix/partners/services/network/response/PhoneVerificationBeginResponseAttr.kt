/*
 * Maps the JSON key verification_url onto the Kotlin property mfaUrl.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class PhoneVerificationBeginResponseAttr(
    @SerializedName("verification_url")val mfaUrl: String
)
